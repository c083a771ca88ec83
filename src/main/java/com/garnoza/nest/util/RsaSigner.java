package com.garnoza.nest.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public final class RsaSigner
{

    public RsaSigner()
    {
    }

    // Signs the text with SHA1withRSA using a Base64-encoded PKCS#8 private key; returns the Base64 signature or null on failure.
    public static String sign(String s, String s1)
    {
        String signatureText;
        try
        {
            PKCS8EncodedKeySpec pkcs8encodedkeyspec = new PKCS8EncodedKeySpec(Base64Codec.decode(s1));
            PrivateKey privatekey = KeyFactory.getInstance("RSA").generatePrivate(pkcs8encodedkeyspec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(privatekey);
            byte data[] = s.getBytes("UTF-8");
            signature.update(data);
            byte signed[] = signature.sign();
            String encoded = Base64Codec.encode(signed);
            signatureText = encoded;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            signatureText = null;
        }
        return signatureText;
    }
}
