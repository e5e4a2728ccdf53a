package z1;

public final class EmptyFlowHolder {
    public static final Flow instance = new Flow() {
    };

    private EmptyFlowHolder() {
    }
}
