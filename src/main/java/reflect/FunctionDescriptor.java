package reflect;

import function.AnnotatedElement;

public interface FunctionDescriptor extends Callable, AnnotatedElement
{
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
