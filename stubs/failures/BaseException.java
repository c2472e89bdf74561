// Stand-in for Firebase's base exception (FirebaseException).
package failures;

public class BaseException extends Exception {
	public BaseException(String message) {
		super(message);
	}
}
