package com.quavarix.soutantivy.http.code;

/** Tells the answers of a screen's requests apart: each request hands its code back with the answer. */
public enum RequestCode {
	InvoiceMoney, AptitudeInfo, GetAptitudeInfo, BuyExpenseRecord, BuyHistory, BuyRobCustomerPower,
	BuyBought, Expensecalendar, InvoiceData, InvoiceAddress, GetCityData, InvoiceInfo,
	InvoiceShowList, MemberRecord, IsRealNmae, IsWithDraw, WithDraw, RealNameAuthentication,
	RealNameAuthenticationINfo, GetRegisterBand, RegisterSubmit, RechooseService, RechooseCategory
}
