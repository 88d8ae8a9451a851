package app.media;

/**
 * Marks a resource open or closed and warns if it is still open.
 */
public interface CloseGuardApi {
   void warnIfOpen();

   void close();

   void open(String closeMethodName);
}
