package zb;

import java.io.File;

/** Returns the file on the first call and null on every later call. */
public final class c_2 extends f_2 {
    /**
     * Set after the first call so the file is returned only once.
     */
    public boolean b;

    @Override
    public final File a() {
        // Later calls return null to signal there is nothing more.
        if (this.b) {
            return null;
        }
        this.b = true;
        return this.a;
    }

    public c_2(File file) {
        super(file);
    }
}
