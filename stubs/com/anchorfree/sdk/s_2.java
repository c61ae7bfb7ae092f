// Stand-in for the VPN SDK's storage over Android SharedPreferences.
package com.anchorfree.sdk;

import android.content.SharedPreferences;

public class s_2 implements r_2 {
    private final SharedPreferences prefs;

    public s_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public r_2.a_2 c() {
        return new b_2(prefs.edit());
    }

    @Override
    public String b(String key) {
        return prefs.getString(key, null);
    }

    public static class b_2 implements r_2.a_2 {
        private final SharedPreferences.Editor editor;

        b_2(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public b_2 c(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public b_2 b(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public void a() {
            editor.apply();
        }
    }
}
