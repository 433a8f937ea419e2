/*
 * Runs the CalendarData local service against an in-memory database that PortalStandIn builds
 * before each test and shuts down after it, so each test starts with an empty table. Rows are made
 * through _add, which creates an entity with its own generated uuid and then adds it. Assertions
 * compare primary-key lists from _ids, so the order the service returns rows in matters. The tests
 * cover Registry publication, create, add, update and delete, uuid lookups, paging, dynamic
 * queries, actionable and export queries, and raw SQL.
 */
package as.asac.calendar.data.service.base;

import as.asac.calendar.data.model.CalendarData;
import as.asac.calendar.data.service.CalendarDataLocalService;
import as.asac.calendar.data.service.CalendarDataLocalServiceUtil;

import com.liferay.exportimport.kernel.lar.ManifestSummary;
import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.exportimport.kernel.lar.StagedModelDataHandler;
import com.liferay.exportimport.kernel.lar.StagedModelDataHandlerRegistryUtil;
import com.liferay.exportimport.kernel.lar.StagedModelModifiedDateComparator;
import com.liferay.exportimport.kernel.lar.StagedModelType;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ExportActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistryUtil;
import com.liferay.portal.kernel.util.Time;

import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import portal.standin.PortalStandIn;

public class CalendarDataLocalServiceTest {

	@Before
	public void setUp() throws Exception {
		_service = PortalStandIn.start();
	}

	@After
	public void tearDown() throws Exception {
		PortalStandIn.stop();
	}

	@Test
	public void testStartRegistersUntilDestroy() throws Exception {
		Assert.assertSame(_service, CalendarDataLocalServiceUtil.getService());
		Assert.assertSame(_service, _registered());
		Assert.assertEquals(
			CalendarDataLocalService.class.getName(),
			_service.getOSGiServiceIdentifier());

		PortalStandIn.stop();

		Assert.assertNull(_registered());

		// Starts again so that tearDown's stop still has a registration, context and database to
		// close.
		PortalStandIn.start();
	}

	@Test
	public void testCreateAddUpdateAndPersist() throws Exception {
		// Creating only builds a new entity with a generated uuid; the null fetch below shows that
		// nothing is stored until persist or add.
		CalendarData calendarData = _service.createCalendarData(1);

		Assert.assertTrue(calendarData.isNew());
		Assert.assertNotNull(calendarData.getUuid());
		Assert.assertNull(_service.fetchCalendarData(1));

		// Persisting twice must leave one row, now with groupId 11, as the count and lookup below
		// assert.
		calendarData.persist();
		calendarData.setGroupId(11);
		calendarData.persist();

		Assert.assertEquals(1, _service.getCalendarDatasCount());
		Assert.assertEquals(11, _service.getCalendarData(1).getGroupId());

		calendarData = _add(2, 10, 1, null);

		// updateImpl saves a new entity and then clears its new flag, so an added entity is no
		// longer new.
		Assert.assertFalse(calendarData.isNew());

		calendarData.setModifiedDate(_date(6));

		_service.updateCalendarData(calendarData);

		Assert.assertEquals(
			_date(6), _service.getCalendarData(2).getModifiedDate());
	}

	@Test
	public void testDeleteAndLookUpByPrimaryKey() throws Exception {
		CalendarData calendarData = _add(1, 10, 1, null);

		_add(2, 10, 1, null);
		_add(3, 10, 1, null);

		// Equality here is by primary key alone, so fetched copies equal the added entity.
		Assert.assertEquals(calendarData, _service.getCalendarData(1));
		Assert.assertEquals(calendarData, _service.getPersistedModel(1L));
		Assert.assertEquals(calendarData, _service.deleteCalendarData(1));
		Assert.assertNull(_service.fetchCalendarData(1));

		_service.deleteCalendarData(_service.getCalendarData(2));
		_service.deletePersistedModel(_service.getCalendarData(3));

		try {
			// The row is gone, so findByPrimaryKey throws NoSuchModelException, a PortalException.
			_service.deleteCalendarData(1);

			Assert.fail();
		}
		catch (PortalException pe) {
		}

		Assert.assertEquals(0, _service.getCalendarDatasCount());

		try {
			_service.getCalendarData(1);

			Assert.fail();
		}
		catch (PortalException pe) {
			// The message is _NO_SUCH_ENTITY_WITH_PRIMARY_KEY followed by the key, so it ends in
			// "primary key 1".
			Assert.assertTrue(pe.getMessage().endsWith("primary key 1"));
		}
	}

	@Test
	public void testLookUpByUuidAndGroupId() throws Exception {
		CalendarData calendarData = _add(1, 10, 1, null);

		// Row 2 gets its own generated uuid, so row 1's uuid matches only row 1, which is in group
		// 10, not group 20.
		_add(2, 20, 1, null);

		String uuid = calendarData.getUuid();

		Assert.assertEquals(
			calendarData, _service.getCalendarDataByUuidAndGroupId(uuid, 10));
		Assert.assertNull(_service.fetchCalendarDataByUuidAndGroupId(uuid, 20));

		try {
			_service.getCalendarDataByUuidAndGroupId(uuid, 20);

			Assert.fail();
		}
		catch (PortalException pe) {
			// findByUUID_G puts both keys in its message as "uuid=..., groupId=20".
			Assert.assertTrue(
				pe.getMessage().contains("uuid=" + uuid + ", groupId=20"));
		}
	}

	@Test
	public void testListByUuidAndCompanyId() throws Exception {
		String uuid = _add(1, 10, 1, _date(1)).getUuid();

		// Rows 2 to 4 take row 1's uuid, so four rows share it; row 4 is in company 2 and drops
		// out of the company-1 lists.
		for (int id = 2; id <= 4; id++) {
			CalendarData calendarData = _add(
				id, 10, (id == 4) ? 2 : 1, _date(id));

			calendarData.setUuid(uuid);

			_service.updateCalendarData(calendarData);
		}

		// With no comparator, ORDER_BY_JPQL sorts by calendarDataId, giving 1, 2, 3.
		Assert.assertEquals(
			Arrays.asList(1L, 2L, 3L),
			_ids(_service.getCalendarDatasByUuidAndCompanyId(uuid, 1)));
		// The comparator sorts newest modifiedDate first (row 3 at day 3, row 2, row 1); start 1
		// and end 3 keep positions 1 and 2, giving rows 2 and 1.
		Assert.assertEquals(
			Arrays.asList(2L, 1L),
			_ids(
				_service.getCalendarDatasByUuidAndCompanyId(
					uuid, 1, 1, 3, new StagedModelModifiedDateComparator<>())));
	}

	@Test
	public void testListRangeAndCount() throws Exception {
		for (long id = 1; id <= 4; id++) {
			_add(id, 10, 1, null);
		}

		// Start is inclusive and end exclusive: positions 1 and 2 of ids 1 to 4 are ids 2 and 3;
		// ALL_POS for both returns all four.
		Assert.assertEquals(
			Arrays.asList(2L, 3L), _ids(_service.getCalendarDatas(1, 3)));
		Assert.assertEquals(
			4,
			_service.getCalendarDatas(
				QueryUtil.ALL_POS, QueryUtil.ALL_POS).size());
		Assert.assertEquals(4, _service.getCalendarDatasCount());
	}

	@Test
	public void testDynamicQuery() throws Exception {
		_add(1, 10, 1, _date(1));
		_add(2, 20, 1, _date(3));
		_add(3, 20, 1, _date(2));
		_add(4, 30, 2, null);

		// _companyQuery keeps company 1 only, so row 4 never appears.
		Assert.assertEquals(
			Arrays.asList(1L, 2L, 3L),
			_ids(_service.dynamicQuery(_companyQuery())));
		Assert.assertEquals(
			Arrays.asList(2L),
			_ids(_service.dynamicQuery(_companyQuery(), 1, 2)));
		// Newest first: row 2 (day 3), row 3 (day 2), row 1 (day 1).
		Assert.assertEquals(
			Arrays.asList(2L, 3L, 1L),
			_ids(
				_service.dynamicQuery(
					_companyQuery(), QueryUtil.ALL_POS, QueryUtil.ALL_POS,
					new StagedModelModifiedDateComparator<>())));
		Assert.assertEquals(3, _service.dynamicQueryCount(_companyQuery()));
		// Rows 1 to 3 hold groups 10, 20 and 20, so two distinct values.
		Assert.assertEquals(
			2,
			_service.dynamicQueryCount(
				_companyQuery(), ProjectionFactoryUtil.countDistinct("groupId")));
	}

	@Test
	public void testActionableDynamicQueries() throws Exception {
		for (long id = 1; id <= 5; id++) {
			_add(id, 10, 1, null);
		}

		for (ActionableDynamicQuery actionableDynamicQuery : Arrays.asList(
				_service.getActionableDynamicQuery(),
				_service.getIndexableActionableDynamicQuery())) {

			List<CalendarData> calendarDatas = new ArrayList<>();

			// An interval of 2 pages the five rows in batches of 2, 2 and 1, yet all five reach
			// the action in key order.
			actionableDynamicQuery.setInterval(2);
			actionableDynamicQuery.setPerformActionMethod(
				(CalendarData calendarData) -> calendarDatas.add(calendarData));

			actionableDynamicQuery.performActions();

			Assert.assertEquals(
				Arrays.asList(1L, 2L, 3L, 4L, 5L), _ids(calendarDatas));
			Assert.assertEquals(5, actionableDynamicQuery.performCount());
		}
	}

	@Test
	public void testExportActionableDynamicQuery() throws Exception {
		_add(1, 10, 1, _date(5));
		_add(2, 10, 1, _date(20));
		_add(3, 10, 2, _date(5));
		_add(4, 10, 1, _date(9));

		PortletDataContext portletDataContext =
			PortalStandIn.newPortletDataContext(1, _date(1), _date(10));

		ExportActionableDynamicQuery exportActionableDynamicQuery =
			_service.getExportActionableDynamicQuery(portletDataContext);

		// Of the company-1 rows, rows 1 (day 5) and 4 (day 9) fall within days 1 to 10; row 2 (day
		// 20) does not, and row 3 is in company 2.
		Assert.assertEquals(2, exportActionableDynamicQuery.performCount());

		ManifestSummary manifestSummary =
			portletDataContext.getManifestSummary();
		StagedModelType stagedModelType =
			exportActionableDynamicQuery.getStagedModelType();

		Assert.assertEquals(
			CalendarData.class.getName(), stagedModelType.getClassName());
		Assert.assertEquals(
			2, manifestSummary.getModelAdditionCount(stagedModelType));
		// The deletion count comes from the ExportImportHelper that PortalStandIn registers, which
		// always answers 0.
		Assert.assertEquals(
			0, manifestSummary.getModelDeletionCount(stagedModelType));

		List<CalendarData> exported = new ArrayList<>();

		StagedModelDataHandler<?> stagedModelDataHandler =
			(StagedModelDataHandler<?>)Proxy.newProxyInstance(
				getClass().getClassLoader(),
				new Class<?>[] {StagedModelDataHandler.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "exportStagedModel":
							Assert.assertSame(portletDataContext, args[0]);

							exported.add((CalendarData)args[1]);

							return null;
						// getClassNames ties this handler to CalendarData, so performActions hands
						// each exported row to it.
						case "getClassNames":
							return new String[] {CalendarData.class.getName()};
						default:
							return System.identityHashCode(proxy);
					}
				});

		StagedModelDataHandlerRegistryUtil.register(stagedModelDataHandler);

		exportActionableDynamicQuery.performActions();

		Assert.assertEquals(Arrays.asList(1L, 4L), _ids(exported));
	}

	@Test
	public void testRunSQL() throws Exception {
		_add(1, 10, 1, null);

		((CalendarDataLocalServiceBaseImpl)_service).runSQL(
			"update CalendarData set groupId = 70 where calendarDataId = 1");

		// isEntityCacheEnabled is false, so the lookup reads the row the SQL changed.
		Assert.assertEquals(70, _service.getCalendarData(1).getGroupId());
	}

	/**
	 * modifiedDate may be null; the export and ordering tests set it to give rows distinct dates.
	 */
	private CalendarData _add(
		long calendarDataId, long groupId, long companyId, Date modifiedDate) {

		CalendarData calendarData = _service.createCalendarData(
			calendarDataId);

		calendarData.setGroupId(groupId);
		calendarData.setCompanyId(companyId);
		calendarData.setModifiedDate(modifiedDate);

		return _service.addCalendarData(calendarData);
	}

	private DynamicQuery _companyQuery() {
		return _service.dynamicQuery().add(
			RestrictionsFactoryUtil.eq("companyId", 1L));
	}

	private Date _date(int day) {
		// Days counted from the epoch in milliseconds, so day 5 is 5 * Time.DAY.
		return new Date(day * Time.DAY);
	}

	private List<Long> _ids(List<?> calendarDatas) {
		List<Long> ids = new ArrayList<>();

		for (Object calendarData : calendarDatas) {
			// The cast means callers must pass lists of CalendarData only.
			ids.add(((CalendarData)calendarData).getPrimaryKey());
		}

		return ids;
	}

	private Object _registered() {
		// Gives the service registered for CalendarData's class name, or null once stop has
		// unregistered it.
		return PersistedModelLocalServiceRegistryUtil.
			getPersistedModelLocalService(CalendarData.class.getName());
	}

	private CalendarDataLocalService _service;

}
