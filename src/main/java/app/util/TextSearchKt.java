package app.util;

public final class TextSearchKt {
    private TextSearchKt() {
    }

    public static int indexOf(String text, String part) {
        return text.indexOf(part);
    }
}
