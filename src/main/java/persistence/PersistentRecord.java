package persistence;

import com.orm.SugarRecord;

/**
 * Base of the app's stored records. Sugar ORM keeps each subclass in its own SQLite table and
 * supplies save, delete, getId, listAll and findById.
 *
 * @param <T> the record class itself
 */
public class PersistentRecord<T> extends SugarRecord {
}
