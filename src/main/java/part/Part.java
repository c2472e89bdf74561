package part;

/**
 * One part of a Descriptor; no member of it is used.
 */
public interface Part {
}
