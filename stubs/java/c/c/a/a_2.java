// Stand-in for the crash-reporting kit: starts, reports nothing.
package c.c.a;

import android.util.Log;

public class a_2 extends d.a.a.a.m<Void> {
    @Override
    public String b() {
        return "CrashReporting";
    }

    @Override
    public Void a() {
        Log.i(b(), "started for " + c_4.getPackageName());
        return null;
    }

    @Override
    public String d() {
        return "stand-in";
    }
}
