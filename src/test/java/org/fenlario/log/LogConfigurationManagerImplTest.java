/*
 * Drives LogConfigurationManagerImpl through a real CloudBus, an in-memory H2 database and a
 * temporary folder. Each test starts with the service registered and one ManagementNodeVO row for
 * this node. STALE_NODE adds a node row that nothing in the test serves, and tests expect any add
 * or delete that reaches it to fail. The helpers read the newest event or reply right after
 * sending, so they rely on the whole exchange finishing before send returns.
 */
package org.fenlario.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.jsonlabel.JsonLabelVO;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.log.server.APIAddLogServerEvent;
import org.fenlario.log.server.APIAddLogServerMsg;
import org.fenlario.log.server.ApplyLogServerConfigurationMsg;
import org.fenlario.log.server.DeleteLogServerConfigurationMsg;
import org.fenlario.log.server.LogServerVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogConfigurationManagerImplTest {
    // sorts after this node's uuid, so the live node has applied before the stale one fails
    private static final String STALE_NODE = "ffffffffffffffffffffffffffffffff";
    /**
     * Server settings with a mixed-case Password field, used to show that files keep the plain
     * text while replies mask it.
     */
    private static final String SERVER = "{\"host\":\"127.0.0.1\",\"Password\":\"secret\"}";

    @TempDir
    Path dir;
    /**
     * The name is unique per test instance, and DB_CLOSE_DELAY=-1 lets rows() open its own JDBC
     * connections to the same database.
     */
    private final String url = "jdbc:h2:mem:" + Platform.getUuid() + ";DB_CLOSE_DELAY=-1";
    private DatabaseFacade dbf;
    private CloudBus bus;
    private final List<APIEvent> events = new ArrayList<>();
    private final List<MessageReply> replies = new ArrayList<>();

    @BeforeEach
    void start() {
        // Set before the service is built, because the service reads the folder only once, in its
        // constructor.
        System.setProperty("fenlario.log.configuration.dir", dir.toString());
        dbf = new DatabaseFacade(url, ManagementNodeVO.class, LogServerVO.class, JsonLabelVO.class);
        bus = new CloudBus();
        bus.registerService(new LogConfigurationManagerImpl(bus, dbf, new ThreadFacade()));
        // This node's row, so each add has exactly one target unless a test adds STALE_NODE.
        dbf.persist(new ManagementNodeVO(Platform.getManagementServerId()));
        bus.subscribe(events::add);
    }

    /**
     * Gson fills the message's private fields from JSON, because the API messages have no setters;
     * the cast assumes the newest event answers this call.
     */
    private <T extends APIEvent> T call(Class<? extends APIMessage> type, String json) {
        send(new Gson().fromJson(json, type));
        return (T) events.get(events.size() - 1);
    }

    private MessageReply send(Message msg) {
        bus.makeServiceIdByManagementNodeId(msg, "log.configuration", Platform.getManagementServerId());
        bus.send(msg, new CloudBusCallBack(null) {
            public void run(MessageReply reply) {
                replies.add(reply);
            }
        });
        // Replies pile up across calls, so this returns the newest reply seen so far, or null
        // before the first one.
        return replies.isEmpty() ? null : replies.get(replies.size() - 1);
    }

    private APIAddLogServerEvent addServer() {
        // SERVER is encoded again as a JSON string so that it becomes the value of the
        // configuration field.
        return call(APIAddLogServerMsg.class, "{\"type\":\"syslog\",\"configuration\":" + new Gson().toJson(SERVER) + "}");
    }

    private APIAddLogConfigurationEvent addConfiguration() {
        return call(APIAddLogConfigurationMsg.class, "{\"type\":\"fluentd\",\"configuration\":\"{}\"}");
    }

    private APIDeleteLogConfigurationEvent deleteConfiguration(long id) {
        return call(APIDeleteLogConfigurationMsg.class, "{\"configId\":" + id + "}");
    }

    private long rows(String table) throws Exception {
        try (Connection connection = DriverManager.getConnection(url);
             ResultSet rs = connection.createStatement().executeQuery("select count(*) from " + table)) {
            rs.next();
            return rs.getLong(1);
        }
    }

    private long files() throws Exception {
        try (var files = Files.list(dir)) {
            return files.count();
        }
    }

    @Test
    void addLogServerStoresItAndAppliesItOnTheNode() throws Exception {
        APIAddLogServerEvent evt = addServer();

        assertTrue(evt.isSuccess());
        String uuid = evt.getInventory().getUuid();
        assertEquals(uuid, dbf.findByUuid(uuid, LogServerVO.class).getUuid());
        // The node file holds the unmasked text under the new server's uuid.
        assertEquals(SERVER, Files.readString(dir.resolve(uuid)));
    }

    @Test
    void addLogServerWithAStaleNodeRollsBackEverywhere() throws Exception {
        // Persisted before addServer, so the flow has two nodes to send to.
        dbf.persist(new ManagementNodeVO(STALE_NODE));

        APIAddLogServerEvent evt = addServer();

        assertFalse(evt.isSuccess());
        assertEquals(0, rows("LogServerVO"));
        // No row and no file means the failure undid both the save and the live node's earlier
        // apply.
        assertEquals(0, files());
    }

    @Test
    void addLogConfigurationStoresTheLabelAndAppliesIt() throws Exception {
        APIAddLogConfigurationEvent evt = addConfiguration();

        assertTrue(evt.isSuccess());
        assertEquals("36c27e8ff05c4780bf6d2fa65700f22e", evt.getInventory().getResourceUuid());
        // The file name is the label id in decimal, and the file holds the configuration text.
        assertEquals("{}", Files.readString(dir.resolve(String.valueOf(evt.getInventory().getId()))));
    }

    @Test
    void addLogConfigurationWithAStaleNodeFailsAndRemovesItFromTheNodes() throws Exception {
        dbf.persist(new ManagementNodeVO(STALE_NODE));

        APIAddLogConfigurationEvent evt = addConfiguration();

        assertFalse(evt.isSuccess());
        // The live node applied first, so this count shows that rollback deleted its file.
        assertEquals(0, files());
    }

    @Test
    void deleteLogConfigurationRemovesTheRowAndTheFile() throws Exception {
        long id = addConfiguration().getInventory().getId();

        assertTrue(deleteConfiguration(id).isSuccess());
        assertEquals(0, rows("JsonLabelVO"));
        assertEquals(0, files());
    }

    @Test
    void deleteLogConfigurationWithAStaleNodeKeepsTheRow() throws Exception {
        long id = addConfiguration().getInventory().getId();
        // Added after the configuration, so the add succeeds on one node and only the delete
        // reaches the node nothing serves.
        dbf.persist(new ManagementNodeVO(STALE_NODE));

        assertFalse(deleteConfiguration(id).isSuccess());
        // A failed delete leaves the label row in place.
        assertEquals(1, rows("JsonLabelVO"));
    }

    @Test
    void applyRepliesWithTheMaskedValueAndThisNode() throws Exception {
        ApplyLogServerConfigurationMsg msg = new ApplyLogServerConfigurationMsg();
        msg.setStruct(new LogConfigurationStruct("server", SERVER));

        AddLogConfigurationReply reply = (AddLogConfigurationReply) send(msg);

        assertTrue(reply.isSuccess());
        // The value is masked even though the field name is capitalised, while the file checked
        // below still holds the plain text.
        assertEquals("{\"host\":\"127.0.0.1\",\"Password\":\"*****\"}", reply.getValue());
        assertEquals(Platform.getManagementServerId(), reply.getManagementNodeUuid());
        assertEquals(SERVER, Files.readString(dir.resolve("server")));
    }

    @Test
    void removeDeletesTheFileAndAnUnknownMessageGetsAnError() throws Exception {
        // The file is written directly, so remove is tested without an apply.
        Files.writeString(dir.resolve("server"), SERVER);
        DeleteLogServerConfigurationMsg msg = new DeleteLogServerConfigurationMsg();
        msg.setUuid("server");

        assertTrue(send(msg).isSuccess());
        assertEquals(0, files());
        // A plain Message matches no branch of handleMessage.
        assertEquals("UNKNOWN_MESSAGE", send(new Message()).getError().getCode());
    }

    @Test
    void aThrowInACompletionBodyStillFreesTheChain() {
        bus.subscribe(evt -> {
            // The listener throws only when one event has been recorded, which is during the first
            // addServer.
            if (events.size() == 1) {
                throw new IllegalStateException("listener failed");
            }
        });

        addServer();
        addServer();

        // Both events arrive and the second add succeeds, so the throw did not leave the chain
        // task holding its signature.
        assertEquals(2, events.size());
        assertTrue(events.get(1).isSuccess());
    }

    @Test
    void onlyTheFirstCallOfACompletionRuns() {
        List<Object> calls = new ArrayList<>();
        ReturnValueCompletion<String> inner = new ReturnValueCompletion<>(null) {
            public void success(String value) {
                calls.add(value);
            }

            public void fail(ErrorCode errorCode) {
                calls.add(errorCode);
            }
        };
        // Built directly, with inner as the completion it wraps.
        LogConfigurationManagerImpl$8 completion = new LogConfigurationManagerImpl$8(null, null, new AsyncBackup[0], inner);

        completion.success("first");
        completion.success("second");
        completion.fail(new ErrorCode("E", "late"));

        // The second success and the late fail are both dropped.
        assertEquals(List.of("first"), calls);
    }
}
