package app.data.dao;

/**
 * A key of the database's converter map (see EmptyClassListProvider); it declares no queries.
 */
public interface ClassListProvider {
}
