/*
 * Annotated element describing a type; it declares no members itself.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;

public interface TypeInfo extends KAnnotatedElement
{
}
