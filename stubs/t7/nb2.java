// Stand-in for Tink's EngineWrapper as shaded in Google Mobile Ads.
package t7;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface nb2 {
    Object a(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
