// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a;

/**
 * Holds the Android object that a B4A type wraps.
 */
public class AbsObjectWrapper<T> {
    private T object;

    public void setObject(T object) {
        this.object = object;
    }

    /**
     * Throws until the wrapper holds an object.
     */
    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized.");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public static <T> AbsObjectWrapper<T> ConvertToWrapper(AbsObjectWrapper<T> wrapper, T object) {
        wrapper.setObject(object);
        return wrapper;
    }
}
