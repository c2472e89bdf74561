// Stand-in for a Firebase Auth session type: only named as a parameter type.
package authapi;

public final class Session {
}
