/*
 * Binder interface for wrapped objects. Its stub registers under a fixed descriptor string, and
 * asInterface turns an IBinder back into an ObjectWrapper.
 */
package app.wrapper;

import binder.BinderStub;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    public static class ObjectWrapperStub extends BinderStub implements ObjectWrapper {

        public ObjectWrapperStub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Null gives null. A same-process binder returns its local implementation, and any other
         * binder gets a proxy using the same descriptor.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(binder);
        }

    }

}
