/*
 * Builds an it1_loop XML element whose children keep a fixed order: it102, it103, it104, optional
 * it105, the it106A and it106B arrays, then pam05 and pid05. Any required value that is null or
 * empty throws XMLableException.
 */
package JavaAPI;

import JavaAPI.xmlable.XMLable;
import JavaAPI.xmlable.XMLableException;

public class It1_Loop extends XMLable {

	public It1_Loop(String it102, String it103, String it104, String it105,
			XMLable[] it106A, XMLable[] it106B, String pam05, String pid05)
			throws XMLableException {
		super("it1_loop", 0);

		if (it102 == null || it102.length() < 1) {
			throw new XMLableException("it102 cannot be null");
		} else {
			addChild(XMLable.makeSimpleElement("it102", it102));
		}

		if (it103 == null || it103.length() < 1) {
			throw new XMLableException("it103 cannot be null");
		} else {
			addChild(XMLable.makeSimpleElement("it103", it103));
		}

		if (it104 == null || it104.length() < 1) {
			throw new XMLableException("it104 cannot be null");
		} else {
			addChild(XMLable.makeSimpleElement("it104", it104));
		}

		// it105 is optional, so a null or empty value is skipped without an error.
		if (it105 != null && it105.length() > 0) {
			addChild(XMLable.makeSimpleElement("it105", it105));
		}

		// A null array is skipped, and a non-null array's entries go to addChild unchecked, in
		// array order.
		if (it106A != null) {
			for (int i = 0; i < it106A.length; i++) {
				addChild(it106A[i]);
			}
		}

		if (it106B != null) {
			for (int i = 0; i < it106B.length; i++) {
				addChild(it106B[i]);
			}
		}

		// Checks run in order, so a missing pam05 throws only after the earlier children have been
		// added.
		if (pam05 == null || pam05.length() < 1) {
			throw new XMLableException("pam05 cannot be null");
		} else {
			addChild(XMLable.makeSimpleElement("pam05", pam05));
		}

		if (pid05 == null || pid05.length() < 1) {
			throw new XMLableException("pid05 cannot be null");
		} else {
			addChild(XMLable.makeSimpleElement("pid05", pid05));
		}
	}

	public It1_Loop(XMLable o) {
		super(o);
	}
}
