/*
 * Implements CloseGuardApi by forwarding every call to the one android.util.CloseGuard each
 * tracker creates. open takes the name of the method that closes the resource.
 */
package app.media;

import android.util.CloseGuard;

public final class CloseGuardTracker implements CloseGuardApi {
   public final CloseGuard closeGuard = new CloseGuard();

   @Override
   public final void warnIfOpen() {
      this.closeGuard.warnIfOpen();
   }

   @Override
   public final void close() {
      this.closeGuard.close();
   }

   @Override
   public final void open(String closeMethodName) {
      this.closeGuard.open(closeMethodName);
   }
}
