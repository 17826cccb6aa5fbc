/*
 * When invoked as a zero-argument Kotlin function, posts the notification built by the owner's
 * holder through the given NotificationManager.
 */
package app.notify;

import android.app.NotificationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationPoster extends Lambda<Unit> implements Function0<Unit> {
   public final NotificationSetup owner;
   public final NotificationManager manager;

   public final void postNotification() {
      Integer id = this.owner.getHolder().getItem().getId();
      // Without an item id, the low 32 bits of the current time are used, so such posts usually
      // get a new id and don't replace earlier ones.
      this.manager.notify(
         id != null ? id.intValue() : (int) System.currentTimeMillis(),
         this.owner.getHolder().getBuilder().build()
      );
   }

   @Override
   public Unit invoke() {
      postNotification();
      return Unit.INSTANCE;
   }

   public NotificationPoster(NotificationSetup owner, NotificationManager manager) {
      super(0);
      this.owner = owner;
      this.manager = manager;
   }
}
