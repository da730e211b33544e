/*
 * Binder stub that carries one local value, plus unwrap to recover a value from any ObjectWrapper.
 * A local ObjectValueWrapper yields its field directly. Otherwise, unwrap reads, by reflection,
 * the single non-synthetic declared field of the asBinder object.
 */
package app.wrapper;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class ObjectValueWrapper<T> extends ObjectWrapper.ObjectWrapperStub {

    public final T value;

    public ObjectValueWrapper(T t) {
        this.value = t;
    }

    public static <T> T unwrap(ObjectWrapper objectWrapper) {
        if (objectWrapper instanceof ObjectValueWrapper) {
            return (T) ((ObjectValueWrapper) objectWrapper).value;
        }
        IBinder asBinder = objectWrapper.asBinder();
        Field[] declaredFields = asBinder.getClass().getDeclaredFields();
        Field field = null;
        int i = 0;
        for (Field field2 : declaredFields) {
            // Synthetic fields are not counted, so one real field alongside synthetic ones still
            // passes.
            if (!field2.isSynthetic()) {
                i++;
                field = field2;
            }
        }
        // Zero or several real fields throw. The message reports the total declared count,
        // synthetic fields included.
        if (i != 1) {
            int length = declaredFields.length;
            StringBuilder sb = new StringBuilder(64);
            sb.append("Unexpected number of IObjectWrapper declared fields: ");
            sb.append(length);
            throw new IllegalArgumentException(sb.toString());
        }
        // A field that is not yet accessible is opened and read. One that is already accessible is
        // rejected.
        if (!field.isAccessible()) {
            field.setAccessible(true);
            try {
                return (T) field.get(asBinder);
            } catch (NullPointerException e) {
                throw new IllegalArgumentException("Binder object is null.", e);
            } catch (IllegalAccessException e2) {
                throw new IllegalArgumentException("Could not access the field in remoteBinder.", e2);
            }
        } else {
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        }
    }
}
