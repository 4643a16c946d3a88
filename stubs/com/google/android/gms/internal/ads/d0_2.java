/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import k3.en;
import k3.ru0;
import k3.xv;

/** The settings manager that starts the SDK once a process. */
public class d0_2 {
    private static d0_2 instance;

    /** Callbacks waiting for the start-up. */
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    /** Lock around the start-up. */
    public final Object b = new Object();
    /** The ad service, made by d(Context). */
    public Service c;
    /** Start-up begun; start-up finished. */
    public boolean d, e;
    /** The request configuration. */
    public final Object f = new Object();
    /** The initialization status handed to the callbacks. */
    public ru0 g;

    public static synchronized d0_2 a() {
        if (instance == null) {
            instance = new d0_2();
        }
        return instance;
    }

    /** The SDK's version. */
    public String b() {
        return "0.0.1";
    }

    /** Asked for again once start-up has finished: there is nothing to redo. */
    public void c() {
    }

    public void d(Context context) {
        c = new Service();
    }

    /**
     * The ad service, reached through a binder, so each call may throw RemoteException. It takes
     * the start-up calls and does nothing with them.
     */
    public static class Service {
        public void g1(en listener) throws RemoteException {
        }

        public void p1(xv adapterCreator) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void w2(String appId, IObjectWrapper context) throws RemoteException {
        }
    }
}
