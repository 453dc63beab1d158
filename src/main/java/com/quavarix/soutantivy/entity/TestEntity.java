/*
 * Holds one record of four string fields: time, service money, service money number and inout. It
 * has an empty constructor, a full constructor, getters, setters and a toString.
 */
package com.quavarix.soutantivy.entity;

public class TestEntity {
	 private String time;
	    private String service_money;
	    private String service_money_number;
	    private String inout;
	    /**
	     * Leaves every field null so that the setters can fill them later.
	     */
	    public TestEntity() {
			super();
		}
		public TestEntity(String time, String service_money,
				String service_money_number, String inout) {
			super();
			this.time = time;
			this.service_money = service_money;
			this.service_money_number = service_money_number;
			this.inout = inout;
		}
		public String getTime() {
			return time;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public String getService_money() {
			return service_money;
		}
		public void setService_money(String service_money) {
			this.service_money = service_money;
		}
		public String getService_money_number() {
			return service_money_number;
		}
		public void setService_money_number(String service_money_number) {
			this.service_money_number = service_money_number;
		}
		public String getInout() {
			return inout;
		}
		public void setInout(String inout) {
			this.inout = inout;
		}
		@Override
		public String toString() {
			// Fields that were never set print as "null", e.g. new TestEntity() gives "TestEntity
			// [time=null, service_money=null, ...]".
			return "TestEntity [time=" + time + ", service_money="
					+ service_money + ", service_money_number="
					+ service_money_number + ", inout=" + inout + "]";
		}
	    
 
}
