/*
 * Copies the value of R.id.id_string into a public constant for this package.
 */
package app.resources2;

import com.priveren.lillytogether.R;

public final class IdResources {

    public final static int RESOURCE_ID = R.id.id_string;
}
