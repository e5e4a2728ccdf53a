/*
 * Callable that is also a Kotlin Function, adding modifier flag queries.
 */
package reflect;

import kotlin.Function;

public interface FunctionDescriptor extends Callable, Function
{
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
