// Stand-in for Room's DelegatingOpenHelper: a helper that hands its calls on to another.
package observers;

import database.OpenHelper;

public interface DelegatingHelper {
    OpenHelper getDelegate();
}
