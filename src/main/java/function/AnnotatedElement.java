package function;

public interface AnnotatedElement {
}
