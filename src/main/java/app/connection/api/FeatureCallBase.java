/*
 * Abstract call base: for each connection, subclasses report whether the call auto-resolves and
 * which features it requires.
 */
package app.connection.api;

import app.connection.api.a0_2;
import app.connection.api.d;

public abstract class FeatureCallBase extends a0_2 {
    public abstract boolean autoResolves(d.a<?> connection);

    public abstract z.h.a.e.d.d[] getRequiredFeatures(d.a<?> connection);

    public FeatureCallBase(int i) {
        super(i);
    }
}
