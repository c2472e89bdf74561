package app.content2;

/**
 * The step that data-class hashCode methods repeat for each string field.
 */
public final class HashSteps {
    /**
     * Adds the string's hash (0 for null) to the running value and multiplies the sum.
     */
    public static int addHash(String value, int acc, int mult) {
        // For example, acc 1, a value hashing to 2 and mult 31 give (1 + 2) * 31 = 93.
        return (acc + (value == null ? 0 : value.hashCode())) * mult;
    }
}
