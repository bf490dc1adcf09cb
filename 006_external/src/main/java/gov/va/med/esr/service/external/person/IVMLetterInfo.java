/*
 * Holds an IVM case number, letter code and conversion date as a plain mutable value object with
 * no validation or derived values; each field starts null and is read or replaced only through its
 * getter and setter.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;

import java.util.Date;

public class IVMLetterInfo extends ExternalComponent {

		private static final long serialVersionUID = -233180672217129728L;
		
		private String ivmCaseNumber = null;
		private String ivmLetterCode = null;
		/**
		 * The Date reference is stored and returned as given, so a caller that mutates it changes
		 * this object's value.
		 */
		private Date ivmConversionDate = null;

		public String getIvmCaseNumber() {
			return ivmCaseNumber;
		}

		public void setIvmCaseNumber(String ivmCaseNumber) {
			this.ivmCaseNumber = ivmCaseNumber;
		}

		public String getIvmLetterCode() {
			return ivmLetterCode;
		}

		public void setIvmLetterCode(String ivmLetterCode) {
			this.ivmLetterCode = ivmLetterCode;
		}

		public Date getIvmConversionDate() {
			return ivmConversionDate;
		}

		public void setIvmConversionDate(Date ivmConversionDate) {
			this.ivmConversionDate = ivmConversionDate;
		}
}
