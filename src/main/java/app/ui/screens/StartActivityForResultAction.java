/*
 * Zero-argument action that records which document an AddDriverFragment is about to pick, then
 * launches the document intent from IntentFactory.
 */
package app.ui.screens;

import android.content.Intent;

import app.places.IntentFactory;

public final class StartActivityForResultAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final AddDriverFragment activity;
   public final int requestCode;

   public StartActivityForResultAction(AddDriverFragment activity, int requestCode) {
      super(0);
      this.activity = activity;
      this.requestCode = requestCode;
   }

   @Override
   public kotlin.Unit invoke() {
      // requestCode is only stored in documentType; every launch uses request code 101, so the
      // code returned with the result alone does not tell document kinds apart.
      this.activity.documentType = this.requestCode;
      Intent intent = IntentFactory.createDocumentIntent();
      this.activity.startActivityForResult(intent, 101);
      return kotlin.Unit.INSTANCE;
   }
}
