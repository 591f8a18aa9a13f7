package d;

/** Stand-in for AndroidX's ActivityResultCallback. */
public interface b_2 {
    void f(Object result);
}
