package reflect;

public interface TypeInfo extends Annotated
{
}
