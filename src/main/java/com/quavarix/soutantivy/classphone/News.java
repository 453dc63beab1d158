/*
 * Holds one caller record: a caller string, a phone string and transfer and record flags. It has
 * getters, setters and a toString that prints all four fields.
 */
package com.quavarix.soutantivy.classphone;

public class News {
 
    private String CALLER;
    private String PHONE1; 
    private boolean TRANSFER;
    private boolean RECORD;
	/**
	 * Arguments are stored in order without checks, so null strings are kept as they are.
	 */
	public News(String cALLER, String pHONE1, boolean tRANSFER, boolean rECORD) {
		super();
		CALLER = cALLER;
		PHONE1 = pHONE1;
		TRANSFER = tRANSFER;
		RECORD = rECORD;
	}
	public String getCALLER() {
		return CALLER;
	}
	public void setCALLER(String cALLER) {
		CALLER = cALLER;
	}
	public String getPHONE1() {
		return PHONE1;
	}
	public void setPHONE1(String pHONE1) {
		PHONE1 = pHONE1;
	}
	public boolean isTRANSFER() {
		return TRANSFER;
	}
	public void setTRANSFER(boolean tRANSFER) {
		TRANSFER = tRANSFER;
	}
	public boolean isRECORD() {
		return RECORD;
	}
	public void setRECORD(boolean rECORD) {
		RECORD = rECORD;
	}
	@Override
	public String toString() {
		// Unset strings print as "null", e.g. CALLER=null.
		return "News [CALLER=" + CALLER + ", PHONE1=" + PHONE1 + ", TRANSFER=" + TRANSFER + ", RECORD=" + RECORD + "]";
	}
 
 
}
