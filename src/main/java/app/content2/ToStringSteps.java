package app.content2;

/**
 * The start of a data-class toString: a builder holding the class name and first field name.
 */
public final class ToStringSteps {
    public static StringBuilder begin(String prefix) {
        // Only the prefix is written; the caller appends the field values and the closing text.
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }
}
