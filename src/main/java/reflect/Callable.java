/*
 * Reflection-style contract for something callable with positional or named arguments, exposing
 * its parameters, return type, type parameters, visibility and modality flags.
 */
package reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KVisibility;

public interface Callable extends KAnnotatedElement
{
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    TypeInfo getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
