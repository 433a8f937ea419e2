package as.asac.calendar.data.service.persistence.impl;

import aQute.bnd.annotation.ProviderType;

import as.asac.calendar.data.model.CalendarData;
import as.asac.calendar.data.model.impl.CalendarDataImpl;
import as.asac.calendar.data.model.impl.CalendarDataModelImpl;
import as.asac.calendar.data.service.persistence.CalendarDataPersistence;

import com.liferay.portal.kernel.dao.orm.Query;
import com.liferay.portal.kernel.dao.orm.QueryPos;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.SetUtil;
import com.liferay.portal.kernel.util.StringBundler;
import com.liferay.portal.kernel.util.StringPool;
import com.liferay.portal.kernel.uuid.PortalUUIDUtil;

import java.io.Serializable;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The persistence implementation for the calendar data service.
 *
 * @generated
 */
@ProviderType
public class CalendarDataPersistenceImpl
	extends BasePersistenceImpl<CalendarData>
	implements CalendarDataPersistence {

	public CalendarDataPersistenceImpl() {
		setModelClass(CalendarData.class);
	}

	@Override
	public List<CalendarData> findByUuid_C(String uuid, long companyId) {
		return findByUuid_C(
			uuid, companyId, QueryUtil.ALL_POS, QueryUtil.ALL_POS, null);
	}

	@Override
	public List<CalendarData> findByUuid_C(
		String uuid, long companyId, int start, int end,
		OrderByComparator<CalendarData> orderByComparator) {

		return find(
			_FINDER_COLUMN_UUID_C, start, end, orderByComparator, uuid,
			companyId);
	}

	@Override
	public CalendarData findByUUID_G(String uuid, long groupId)
		throws NoSuchModelException {

		CalendarData calendarData = fetchByUUID_G(uuid, groupId);

		if (calendarData == null) {
			throw new NoSuchModelException(
				_NO_SUCH_ENTITY_WITH_KEY + "uuid=" + uuid + ", groupId=" +
					groupId + StringPool.CLOSE_CURLY_BRACE);
		}

		return calendarData;
	}

	@Override
	public CalendarData fetchByUUID_G(String uuid, long groupId) {
		List<CalendarData> list = find(
			_FINDER_COLUMN_UUID_G, 0, 1, null, uuid, groupId);

		if (list.isEmpty()) {
			return null;
		}

		return list.get(0);
	}

	@Override
	public CalendarData create(long calendarDataId) {
		CalendarData calendarData = new CalendarDataImpl();

		calendarData.setNew(true);
		calendarData.setPrimaryKey(calendarDataId);

		String uuid = PortalUUIDUtil.generate();

		calendarData.setUuid(uuid);

		return calendarData;
	}

	@Override
	public CalendarData remove(Serializable primaryKey)
		throws NoSuchModelException {

		return remove(findByPrimaryKey(primaryKey));
	}

	@Override
	protected CalendarData removeImpl(CalendarData calendarData) {
		Session session = null;

		try {
			session = openSession();

			calendarData = (CalendarData)session.get(
				CalendarDataImpl.class, calendarData.getPrimaryKeyObj());

			if (calendarData != null) {
				session.delete(calendarData);
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		return calendarData;
	}

	@Override
	public CalendarData updateImpl(CalendarData calendarData) {
		Session session = null;

		try {
			session = openSession();

			if (calendarData.isNew()) {
				session.save(calendarData);

				calendarData.setNew(false);
			}
			else {
				calendarData = (CalendarData)session.merge(calendarData);
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		return calendarData;
	}

	@Override
	public CalendarData findByPrimaryKey(Serializable primaryKey)
		throws NoSuchModelException {

		CalendarData calendarData = fetchByPrimaryKey(primaryKey);

		if (calendarData == null) {
			throw new NoSuchModelException(
				_NO_SUCH_ENTITY_WITH_PRIMARY_KEY + primaryKey);
		}

		return calendarData;
	}

	@Override
	public CalendarData fetchByPrimaryKey(Serializable primaryKey) {
		Session session = null;

		try {
			session = openSession();

			return (CalendarData)session.get(
				CalendarDataImpl.class, primaryKey);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	public List<CalendarData> findAll(int start, int end) {
		return find(null, start, end, null);
	}

	@Override
	public int countAll() {
		Session session = null;

		try {
			session = openSession();

			Query q = session.createQuery(_SQL_COUNT_CALENDARDATA);

			Long count = (Long)q.uniqueResult();

			return count.intValue();
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	public Set<String> getBadColumnNames() {
		return _badColumnNames;
	}

	@Override
	protected Map<String, Integer> getTableColumnsMap() {
		return CalendarDataModelImpl.TABLE_COLUMNS_MAP;
	}

	protected List<CalendarData> find(
		String where, int start, int end,
		OrderByComparator<CalendarData> orderByComparator, Object... params) {

		StringBundler query = new StringBundler(3);

		query.append(_SQL_SELECT_CALENDARDATA);

		if (where != null) {
			query.append(where);
		}

		if (orderByComparator != null) {
			appendOrderByComparator(
				query, _ORDER_BY_ENTITY_ALIAS, orderByComparator);
		}
		else {
			query.append(CalendarDataModelImpl.ORDER_BY_JPQL);
		}

		Session session = null;

		try {
			session = openSession();

			Query q = session.createQuery(query.toString());

			QueryPos qPos = QueryPos.getInstance(q);

			for (Object param : params) {
				qPos.add(param);
			}

			return (List<CalendarData>)QueryUtil.list(
				q, getDialect(), start, end);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	private static final String _FINDER_COLUMN_UUID_C =
		" WHERE calendarData.uuid = ? AND calendarData.companyId = ?";

	private static final String _FINDER_COLUMN_UUID_G =
		" WHERE calendarData.uuid = ? AND calendarData.groupId = ?";

	private static final String _NO_SUCH_ENTITY_WITH_KEY =
		"No CalendarData exists with the key {";

	private static final String _NO_SUCH_ENTITY_WITH_PRIMARY_KEY =
		"No CalendarData exists with the primary key ";

	private static final String _ORDER_BY_ENTITY_ALIAS = "calendarData.";

	private static final String _SQL_COUNT_CALENDARDATA =
		"SELECT COUNT(calendarData) FROM CalendarData calendarData";

	private static final String _SQL_SELECT_CALENDARDATA =
		"SELECT calendarData FROM CalendarData calendarData";

	private static final Set<String> _badColumnNames = SetUtil.fromArray(
		new String[] {"uuid"});

}
