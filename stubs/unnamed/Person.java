// Stand-in for androidx.core.app.Person as the recovered sources call it (they read its key and name as fields).
package unnamed;

public final class Person {
    public final String key;
    public final CharSequence name;

    public Person(String key, CharSequence name) {
        this.key = key;
        this.name = name;
    }

    static Person of(androidx.core.app.Person person) {
        return person == null ? null : new Person(person.getKey(), person.getName());
    }
}
