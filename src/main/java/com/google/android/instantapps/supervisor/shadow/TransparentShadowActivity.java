/*
 * Abstract ShadowActivity base that passes its number up; onCreate only calls the superclass.
 */
package com.google.android.instantapps.supervisor.shadow;

import android.os.Bundle;

public abstract class TransparentShadowActivity extends ShadowActivity {

    public TransparentShadowActivity(int number) {
        super(number);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }
}
