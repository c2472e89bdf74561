// Stand-in for a Firebase Auth internal info type: only named as a parameter type.
package authinternal;

public final class ConsentInfo {
}
