/*
 * Defines object identifier constants as interface fields, which are implicitly public, static and
 * final. Three arcs, 1, 2 and 3, branch from one root, and each child adds one more number to its
 * arc through branch. Initializers run in declaration order, so each parent is declared before the
 * children built from it; a child placed above its parent would see null and fail during class
 * initialization.
 */
package crypto.nist.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers under the NIST arc 2.16.840.1.101.3.4.
 */
public interface NistOids {

	/**
	 * Root of every constant below; all of them share this prefix.
	 */
	ASN1ObjectIdentifier nistRoot = new ASN1ObjectIdentifier("2.16.840.1.101.3.4");

	/**
	 * Arc 2, value 2.16.840.1.101.3.4.2.
	 */
	ASN1ObjectIdentifier nistArc2Oid = nistRoot.branch("2");

	/**
	 * Example: branch appends one component, so this is 2.16.840.1.101.3.4.2.1.
	 */
	ASN1ObjectIdentifier nistArc2Child1	= nistArc2Oid.branch("1");

	ASN1ObjectIdentifier nistArc2Child2 	= nistArc2Oid.branch("2");

	ASN1ObjectIdentifier nistArc2Child3 	= nistArc2Oid.branch("3");

	ASN1ObjectIdentifier nistArc2Child4 	= nistArc2Oid.branch("4");

	ASN1ObjectIdentifier nistArc2Child5 	= nistArc2Oid.branch("5");

	ASN1ObjectIdentifier nistArc2Child6 	= nistArc2Oid.branch("6");

	ASN1ObjectIdentifier nistArc2Child7 	= nistArc2Oid.branch("7");

	ASN1ObjectIdentifier nistArc2Child8 	= nistArc2Oid.branch("8");

	ASN1ObjectIdentifier nistArc2Child9 	= nistArc2Oid.branch("9");

	ASN1ObjectIdentifier nistArc2Child10 	= nistArc2Oid.branch("10");

	ASN1ObjectIdentifier nistArc2Child11 	= nistArc2Oid.branch("11");

	ASN1ObjectIdentifier nistArc2Child12 	= nistArc2Oid.branch("12");

	ASN1ObjectIdentifier nistArc2Child13 	= nistArc2Oid.branch("13");

	ASN1ObjectIdentifier nistArc2Child14 	= nistArc2Oid.branch("14");

	ASN1ObjectIdentifier nistArc2Child15 	= nistArc2Oid.branch("15");

	ASN1ObjectIdentifier nistArc2Child16 	= nistArc2Oid.branch("16");

	ASN1ObjectIdentifier nistArc2Child17 	= nistArc2Oid.branch("17");

	ASN1ObjectIdentifier nistArc2Child18 	= nistArc2Oid.branch("18");

	ASN1ObjectIdentifier nistArc2Child19 	= nistArc2Oid.branch("19");

	/**
	 * Last of arc 2, 2.16.840.1.101.3.4.2.20; the children of this arc run from 1 to 20 without
	 * gaps.
	 */
	ASN1ObjectIdentifier nistArc2Child20 	= nistArc2Oid.branch("20");

	/**
	 * Arc 1 is declared after all of arc 2; order matters only between a parent and its own
	 * children.
	 */
	ASN1ObjectIdentifier nistArc1Oid = nistRoot.branch("1");

	ASN1ObjectIdentifier nistArc1Child1 = nistArc1Oid.branch("1");

	ASN1ObjectIdentifier nistArc1Child2 = nistArc1Oid.branch("2");

	ASN1ObjectIdentifier nistArc1Child3 = nistArc1Oid.branch("3");

	ASN1ObjectIdentifier nistArc1Child4 = nistArc1Oid.branch("4");

	ASN1ObjectIdentifier nistArc1Child5 = nistArc1Oid.branch("5");

	ASN1ObjectIdentifier nistArc1Child6 = nistArc1Oid.branch("6");

	ASN1ObjectIdentifier nistArc1Child7 = nistArc1Oid.branch("7");

	ASN1ObjectIdentifier nistArc1Child8 = nistArc1Oid.branch("8");

	/**
	 * Numbering jumps from 8 to 21 here; arc 1 holds three runs, 1 to 8, 21 to 28 and 41 to 48.
	 */
	ASN1ObjectIdentifier nistArc1Child21 = nistArc1Oid.branch("21");

	ASN1ObjectIdentifier nistArc1Child22 = nistArc1Oid.branch("22");

	ASN1ObjectIdentifier nistArc1Child23 = nistArc1Oid.branch("23");

	ASN1ObjectIdentifier nistArc1Child24 = nistArc1Oid.branch("24");

	ASN1ObjectIdentifier nistArc1Child25 = nistArc1Oid.branch("25");

	ASN1ObjectIdentifier nistArc1Child26 = nistArc1Oid.branch("26");


	ASN1ObjectIdentifier nistArc1Child27 = nistArc1Oid.branch("27");

	ASN1ObjectIdentifier nistArc1Child28 = nistArc1Oid.branch("28");

	/**
	 * The third run starts at 41, giving 2.16.840.1.101.3.4.1.41.
	 */
	ASN1ObjectIdentifier nistArc1Child41 = nistArc1Oid.branch("41");

	ASN1ObjectIdentifier nistArc1Child42 = nistArc1Oid.branch("42");

	ASN1ObjectIdentifier nistArc1Child43 = nistArc1Oid.branch("43");

	ASN1ObjectIdentifier nistArc1Child44 = nistArc1Oid.branch("44");

	ASN1ObjectIdentifier nistArc1Child45 = nistArc1Oid.branch("45");

	ASN1ObjectIdentifier nistArc1Child46 = nistArc1Oid.branch("46");

	ASN1ObjectIdentifier nistArc1Child47 = nistArc1Oid.branch("47");

	ASN1ObjectIdentifier nistArc1Child48 = nistArc1Oid.branch("48");


	/**
	 * Arc 3, value 2.16.840.1.101.3.4.3.
	 */
	ASN1ObjectIdentifier nistArc3Oid = nistRoot.branch("3");

	/**
	 * A second name for the same object as nistArc3Oid, not a new identifier.
	 */
	ASN1ObjectIdentifier nistArc3Branch = nistArc3Oid;

	/**
	 * Built from the alias, so these children equal nistArc3Oid.branch of the same number, running
	 * from 1 to 16.
	 */
	ASN1ObjectIdentifier nistArc3Child1 = nistArc3Branch.branch("1");

	ASN1ObjectIdentifier nistArc3Child2 = nistArc3Branch.branch("2");

	ASN1ObjectIdentifier nistArc3Child3 = nistArc3Branch.branch("3");

	ASN1ObjectIdentifier nistArc3Child4 = nistArc3Branch.branch("4");

	ASN1ObjectIdentifier nistArc3Child5 = nistArc3Branch.branch("5");

	ASN1ObjectIdentifier nistArc3Child6 = nistArc3Branch.branch("6");

	ASN1ObjectIdentifier nistArc3Child7 = nistArc3Branch.branch("7");

	ASN1ObjectIdentifier nistArc3Child8 = nistArc3Branch.branch("8");

	ASN1ObjectIdentifier nistArc3Child9 = nistArc3Branch.branch("9");

	ASN1ObjectIdentifier nistArc3Child10 = nistArc3Branch.branch("10");

	ASN1ObjectIdentifier nistArc3Child11 = nistArc3Branch.branch("11");

	ASN1ObjectIdentifier nistArc3Child12 = nistArc3Branch.branch("12");

	ASN1ObjectIdentifier nistArc3Child13 = nistArc3Branch.branch("13");

	ASN1ObjectIdentifier nistArc3Child14 = nistArc3Branch.branch("14");

	ASN1ObjectIdentifier nistArc3Child15 = nistArc3Branch.branch("15");

	/**
	 * Last of arc 3: 2.16.840.1.101.3.4.3.16.
	 */
	ASN1ObjectIdentifier nistArc3Child16 = nistArc3Branch.branch("16");

}
