/*
 * Each operation opens its own session and transaction through transaction, which Q and SQL also
 * call. The session factory is a static field set by the constructor, so a facade must be built
 * before any query runs.
 */
package org.fenlario.core.db;

import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.H2Dialect;

/**
 * The database, through Hibernate on a JDBC URL; the schema follows the entities. Q and SQL work
 * on the facade opened last.
 */
public class DatabaseFacade {
    private static SessionFactory sessionFactory;

    public DatabaseFacade(String url, Class<?>... entities) {
        Configuration configuration = new Configuration()
                .setProperty(AvailableSettings.URL, url)
                .setProperty(AvailableSettings.DIALECT, H2Dialect.class.getName())
                .setProperty(AvailableSettings.HBM2DDL_AUTO, "update");
        for (Class<?> entity : entities) {
            configuration.addAnnotatedClass(entity);
        }
        sessionFactory = configuration.buildSessionFactory();
    }

    public void persist(Object vo) {
        transaction(session -> {
            session.persist(vo);
            return null;
        });
    }

    public <T> T findByUuid(String uuid, Class<T> entity) {
        // session.get returns null when no row has that id; Main relies on this to decide whether
        // to insert the node row.
        return transaction(session -> session.get(entity, uuid));
    }

    public void remove(Object vo) {
        transaction(session -> {
            session.delete(vo);
            return null;
        });
    }

    /**
     * Each call gets a fresh session that is closed on exit, so returned entities are detached. A
     * RuntimeException rolls the transaction back and is rethrown.
     */
    static <R> R transaction(Function<Session, R> work) {
        try (Session session = sessionFactory.openSession()) {
            Transaction transaction = session.beginTransaction();
            try {
                R result = work.apply(session);
                transaction.commit();
                return result;
            } catch (RuntimeException e) {
                transaction.rollback();
                throw e;
            }
        }
    }
}
