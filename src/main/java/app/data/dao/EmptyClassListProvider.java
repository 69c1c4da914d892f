/*
 * Supplies an always-empty list of required classes for the ClassListProvider contract.
 */
package app.data.dao;

import java.util.Collections;
import java.util.List;

public final class EmptyClassListProvider implements ClassListProvider {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
