/*
 * Client-side ObjectWrapper for a remote binder, tagged with the same descriptor that the stub
 * registers.
 */
package app.wrapper;

import binder.BinderProxy;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {

    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }

}
