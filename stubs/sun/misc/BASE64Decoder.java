/*
 * Stand-in for sun.misc.BASE64Decoder, which the JDK dropped after Java 8 and no registry serves.
 * It holds only the member that the library calls, and hands on to java.util.Base64.
 * Compiled into the module jdk.unsupported with --patch-module (see pom.xml and README.md).
 */
package sun.misc;

import java.util.Base64;

/**
 * Decodes Base64 text.
 */
public class BASE64Decoder
{
    /**
     * Decodes Base64 text, line breaks allowed.
     * @param s the Base64 text
     * @return the decoded bytes
     */
    public byte[] decodeBuffer(String s)
    {
        return(Base64.getMimeDecoder().decode(s));
    }
}
