/*
 * Database lifecycle callbacks: subclasses must implement onOpen, while onCreate and
 * onDestructiveMigration default to doing nothing. The DatabaseConnection overloads unwrap a
 * SupportDatabaseConnection and forward its database to the matching SupportDatabase overload. For
 * any other connection type they do nothing at all.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class DatabaseCallback {
    // -------- Base callbacks

    public abstract void onOpen(SupportDatabase db);

    public void onCreate(@NotNull SupportDatabase db) {
    }

    public void onDestructiveMigration(@NotNull SupportDatabase db) {
    }

    // -------- Bridges from connections to the database callbacks

    public void onCreate(@NotNull DatabaseConnection db) {
        if (db instanceof SupportDatabaseConnection) {
            onCreate(((SupportDatabaseConnection) db).database);
        }
    }

    public void onDestructiveMigration(@NotNull DatabaseConnection db) {
        if (db instanceof SupportDatabaseConnection) {
            onDestructiveMigration(((SupportDatabaseConnection) db).database);
        }
    }

    public void onOpen(@NotNull DatabaseConnection db) {
        if (db instanceof SupportDatabaseConnection) {
            onOpen(((SupportDatabaseConnection) db).database);
        }
    }
}
