package com.api.common.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ActivityContext

@Module
class DialogModule {

    /**
     * The activity context, so the dialog lives in that activity's window and lifecycle.
     */
    @Provides
    fun progressDialog(@ActivityContext context: Context): ProgressDialog {
        return ProgressDialogImpl(context as AppCompatActivity)
    }
}
