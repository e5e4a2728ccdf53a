package l1;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final Map instance = Collections.emptyMap();

    private EmptyMapHolder() {
    }
}
