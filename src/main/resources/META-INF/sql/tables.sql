create table CalendarData (
	uuid_ VARCHAR(75) null,
	calendarDataId LONG not null primary key,
	groupId LONG,
	companyId LONG,
	createDate DATE null,
	modifiedDate DATE null
);
