/**
 * Stand-in for the Liferay portal runtime, the host that loads this module. It is not the portal:
 * it gives the module an in-memory HSQLDB database through Hibernate, sets the kernel's utilities
 * to the portal's own served classes, loads the module's Spring context as the portal would and
 * publishes its service in the Registry. Only what the module calls is answered.
 */
package portal.standin;

import as.asac.calendar.data.service.CalendarDataLocalService;

import com.liferay.exportimport.kernel.lar.ExportImportHelper;
import com.liferay.exportimport.kernel.lar.ManifestSummary;
import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.portal.dao.db.DBManagerImpl;
import com.liferay.portal.dao.jdbc.CurrentConnectionImpl;
import com.liferay.portal.dao.jdbc.spring.SqlUpdateFactoryImpl;
import com.liferay.portal.dao.orm.common.SQLTransformer;
import com.liferay.portal.dao.orm.hibernate.DialectImpl;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.PropertyFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.SessionImpl;
import com.liferay.portal.kernel.concurrent.ThreadPoolExecutor;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.jdbc.CurrentConnectionUtil;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdateFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Dialect;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.PropertyFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.executor.PortalExecutorManager;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistry;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistryUtil;
import com.liferay.portal.kernel.util.Portal;
import com.liferay.portal.kernel.util.PortalUtil;
import com.liferay.portal.kernel.util.Props;
import com.liferay.portal.kernel.util.PropsUtil;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.uuid.PortalUUIDUtil;
import com.liferay.portal.service.PersistedModelLocalServiceRegistryImpl;
import com.liferay.portal.spring.bean.BeanReferenceAnnotationBeanPostProcessor;
import com.liferay.portal.spring.extender.service.ServiceReference;
import com.liferay.portal.uuid.PortalUUIDImpl;
import com.liferay.registry.BasicRegistryImpl;
import com.liferay.registry.Registry;
import com.liferay.registry.RegistryUtil;
import com.liferay.registry.ServiceRegistration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import java.sql.Connection;
import java.sql.Statement;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.engine.SessionFactoryImplementor;

import org.hsqldb.jdbc.JDBCDataSource;
import org.hsqldb.jdbc.JDBCDriver;

import org.springframework.beans.factory.config.InstantiationAwareBeanPostProcessorAdapter;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.util.ReflectionUtils;

public class PortalStandIn {

	public static void main(String[] args) throws Exception {
		CalendarDataLocalService calendarDataLocalService = start();

		System.out.println(
			calendarDataLocalService.getOSGiServiceIdentifier() + ": " +
				calendarDataLocalService.getCalendarDatasCount());

		stop();
	}

	// The export context the portal would make for a company and date range

	public static PortletDataContext newPortletDataContext(
		long companyId, Date startDate, Date endDate) {

		ManifestSummary manifestSummary = new ManifestSummary();

		return _standIn(
			PortletDataContext.class,
			(proxy, method, args) -> {
				switch (method.getName()) {
					case "addDateRangeCriteria":
						if ((startDate != null) && (endDate != null)) {
							((DynamicQuery)args[0]).add(
								RestrictionsFactoryUtil.between(
									(String)args[1], startDate, endDate));
						}

						return null;
					case "getCompanyId":
						return companyId;
					case "getManifestSummary":
						return manifestSummary;
					// Any other method throws here, unlike the portal's PortletDataContext, which
					// implements the whole interface.
					default:
						throw new UnsupportedOperationException(
							method.getName());
				}
			});
	}

	public static synchronized CalendarDataLocalService start()
		throws Exception {

		_startPortal();

		JDBCDataSource dataSource = new JDBCDataSource();

		dataSource.setUrl(_DATABASE_URL);
		dataSource.setUser("SA");

		_dataSource = dataSource;

		DBManagerUtil.setDB(new HSQLDialect(), dataSource);

		ClassLoader classLoader = PortalStandIn.class.getClassLoader();

		String sql = DBManagerUtil.getDB().buildSQL(
			StringUtil.read(classLoader, "META-INF/sql/tables.sql"));

		try (Connection connection = dataSource.getConnection();
			Statement statement = connection.createStatement()) {

			for (String tableSQL : StringUtil.split(sql, ';')) {
				statement.executeUpdate(tableSQL);
			}
		}

		Configuration configuration = new Configuration();

		configuration.setProperty(Environment.AUTOCOMMIT, "true");
		configuration.setProperty(
			Environment.DIALECT, HSQLDialect.class.getName());
		configuration.setProperty(
			Environment.DRIVER, JDBCDriver.class.getName());
		configuration.setProperty(Environment.URL, _DATABASE_URL);
		configuration.setProperty(Environment.USER, "SA");

		configuration.addInputStream(
			classLoader.getResourceAsStream("META-INF/module-hbm.xml"));

		_sessionFactoryImplementor =
			(SessionFactoryImplementor)configuration.buildSessionFactory();

		GenericApplicationContext parentApplicationContext =
			new GenericApplicationContext();

		GenericBeanDefinition basePersistence = new GenericBeanDefinition();

		basePersistence.setAbstract(true);
		basePersistence.getPropertyValues().add(
			"dataSource", dataSource
		).add(
			"sessionFactory", new PortalSessionFactory()
		);

		parentApplicationContext.registerBeanDefinition(
			"basePersistence", basePersistence);

		parentApplicationContext.refresh();

		_applicationContext = new ClassPathXmlApplicationContext(
			new String[] {"META-INF/spring/module-spring.xml"}, false,
			parentApplicationContext);

		_applicationContext.addBeanFactoryPostProcessor(
			beanFactory -> {
				beanFactory.addBeanPostProcessor(
					new BeanReferenceAnnotationBeanPostProcessor(beanFactory));

				// Fills the fields marked with @ServiceReference from the
				// Registry, as the portal's extender fills them from OSGi

				beanFactory.addBeanPostProcessor(
					new InstantiationAwareBeanPostProcessorAdapter() {

						@Override
						public Object postProcessBeforeInitialization(
							Object bean, String beanName) {

							ReflectionUtils.doWithFields(
								bean.getClass(),
								field -> {
									ReflectionUtils.makeAccessible(field);

									field.set(
										bean,
										RegistryUtil.getRegistry().getService(
											field.getAnnotation(
												ServiceReference.class
											).type()));
								},
								field -> field.isAnnotationPresent(
									ServiceReference.class));

							return bean;
						}

					});
			});

		_applicationContext.refresh();

		CalendarDataLocalService calendarDataLocalService =
			_applicationContext.getBean(CalendarDataLocalService.class);

		_serviceRegistration = RegistryUtil.getRegistry().registerService(
			CalendarDataLocalService.class, calendarDataLocalService);

		return calendarDataLocalService;
	}

	public static synchronized void stop() throws Exception {
		_serviceRegistration.unregister();

		_applicationContext.close();

		_sessionFactoryImplementor.close();

		try (Connection connection = _dataSource.getConnection();
			Statement statement = connection.createStatement()) {

			statement.execute("SHUTDOWN");
		}
	}

	private static void _startPortal() {
		if (_portalStarted) {
			return;
		}

		RegistryUtil.setRegistry(new BasicRegistryImpl());

		Registry registry = RegistryUtil.getRegistry();

		// No portal property is set

		PropsUtil.setProps(_standIn(Props.class, "get", null));

		new CurrentConnectionUtil().setCurrentConnection(
			new CurrentConnectionImpl());
		DBManagerUtil.setDBManager(new DBManagerImpl());
		new DynamicQueryFactoryUtil().setDynamicQueryFactory(
			new DynamicQueryFactoryImpl());
		new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());
		new PortalUUIDUtil().setPortalUUID(new PortalUUIDImpl());
		new ProjectionFactoryUtil().setProjectionFactory(
			new ProjectionFactoryImpl());
		new PropertyFactoryUtil().setPropertyFactory(new PropertyFactoryImpl());
		new RestrictionsFactoryUtil().setRestrictionsFactory(
			new RestrictionsFactoryImpl());
		new SqlUpdateFactoryUtil().setSqlUpdateFactory(
			new SqlUpdateFactoryImpl());

		CopyOnWriteArrayList<String> classNames =
			new CopyOnWriteArrayList<>();

		new PortalUtil().setPortal(
			_standIn(
				Portal.class,
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "getClassName":
							// An id handed out by getClassNameId below is its 1-based position in
							// the list, so an id that was never handed out fails the list lookup.
							return classNames.get(((Long)args[0]).intValue() - 1);
						case "getClassNameId":
							classNames.addIfAbsent((String)args[0]);

							// Ids are 1-based positions in the order names are first asked for, so
							// the first class name asked for gets 1; the portal instead gets them
							// from its ClassName table.
							return classNames.indexOf(args[0]) + 1L;
						case "transformSQL":
							return SQLTransformer.transform((String)args[0]);
						default:
							// Every other Portal method throws in this stub, where the portal
							// answers it.
							throw new UnsupportedOperationException(
								method.getName());
					}
				}));

		registry.registerService(
			PortalExecutorManager.class,
			_standIn(
				PortalExecutorManager.class, "getPortalExecutor",
				new ThreadPoolExecutor(1, 1)));

		// The portal counts deletions from its system event log, which this
		// stand-in does not keep

		registry.registerService(
			ExportImportHelper.class,
			_standIn(ExportImportHelper.class, "getModelDeletionCount", 0L));

		PersistedModelLocalServiceRegistry persistedModelLocalServiceRegistry =
			new PersistedModelLocalServiceRegistryImpl();

		new PersistedModelLocalServiceRegistryUtil().
			setPersistedModelLocalServiceRegistry(
				persistedModelLocalServiceRegistry);

		registry.registerService(
			PersistedModelLocalServiceRegistry.class,
			persistedModelLocalServiceRegistry);

		_portalStarted = true;
	}

	private static <T> T _standIn(
		Class<T> clazz, InvocationHandler invocationHandler) {

		return clazz.cast(
			Proxy.newProxyInstance(
				clazz.getClassLoader(), new Class<?>[] {clazz},
				invocationHandler));
	}

	private static <T> T _standIn(
		Class<T> clazz, String methodName, Object answer) {

		return _standIn(
			clazz,
			(proxy, method, args) -> {
				if (method.getName().equals(methodName)) {
					return answer;
				}

				// Every method but the named one throws, so the one answer covers all that the
				// module asks of that service.
				throw new UnsupportedOperationException(method.getName());
			});
	}

	private static final String _DATABASE_URL = "jdbc:hsqldb:mem:calendar";

	private static ClassPathXmlApplicationContext _applicationContext;
	private static JDBCDataSource _dataSource;
	private static boolean _portalStarted;
	private static SessionFactoryImplementor _sessionFactoryImplementor;
	private static ServiceRegistration<?> _serviceRegistration;

	/**
	 * Opens the portal's own Hibernate session wrapper; closing a session
	 * flushes it first.
	 */
	private static class PortalSessionFactory implements SessionFactory {

		@Override
		public void closeSession(Session session) {
			if (session != null) {
				session.flush();
				session.close();
			}
		}

		@Override
		public Session getCurrentSession() {
			return new SessionImpl(
				_sessionFactoryImplementor.getCurrentSession());
		}

		@Override
		public Dialect getDialect() {
			return new DialectImpl(_sessionFactoryImplementor.getDialect());
		}

		@Override
		public Session openNewSession(Connection connection) {
			return new SessionImpl(
				_sessionFactoryImplementor.openSession(connection));
		}

		@Override
		public Session openSession() {
			return new SessionImpl(_sessionFactoryImplementor.openSession());
		}
	}

}
