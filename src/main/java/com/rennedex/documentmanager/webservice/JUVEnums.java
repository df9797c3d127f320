/*
 * Defines two code-carrying enums: GroupDocument, looked up from its exact constant name, and
 * DocumentStatus, looked up from its integer code. Both lookups return null for anything they do
 * not recognise.
 */
package com.rennedex.documentmanager.webservice;

public class JUVEnums {
	public enum GroupDocument {

		/**
		 * Codes 0 to 6 follow declaration order, so each code equals the constant's ordinal.
		 */
		Regular(0), Finance(1), HrApprove(2), Techical(3), Public(4), Guideline(5), NBP(
				6);

		private int code;

		private GroupDocument(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Matching is exact and case-sensitive, for example "finance" returns null. A null str
		 * throws NullPointerException from str.equals.
		 */
		public static GroupDocument fromString(String str) {
			if (str.equals("Regular")) {
				return GroupDocument.Regular;
			} else if (str.equals("Finance")) {
				return GroupDocument.Finance;
			} else if (str.equals("HrApprove")) {
				return GroupDocument.HrApprove;
			} else if (str.equals("Techical")) {
				return GroupDocument.Techical;
			} else if (str.equals("Public")) {
				return GroupDocument.Public;
			} else if (str.equals("Guideline")) {
				return GroupDocument.Guideline;
			} else if (str.equals("NBP")) {
				return GroupDocument.NBP;
			} else {
				return null;
			}
		}
	}

	public enum DocumentStatus {
		/**
		 * Codes are not contiguous: 1 has no constant, and -2 and -1 come first.
		 */
		NoStatus(-2), Draft(-1), Processing(0), Rejected(2), Destroyed(3), Sent(
				4);

		private int code;

		private DocumentStatus(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Reverses getCode. For example fromCode(2) gives Rejected, while fromCode(1) or
		 * fromCode(5) falls through to null.
		 */
		public static DocumentStatus fromCode(int code) {
			if (code == -2) {
				return DocumentStatus.NoStatus;
			} else if (code == -1) {
				return DocumentStatus.Draft;
			} else if (code == 0) {
				return DocumentStatus.Processing;
			} else if (code == 2) {
				return DocumentStatus.Rejected;
			} else if (code == 3) {
				return DocumentStatus.Destroyed;
			} else if (code == 4) {
				return DocumentStatus.Sent;
			} else {
				return null;
			}
		}
	}
}
