/*
 * Stand-in for the utility's server: the REST service behind AppEndPoint, its payment service and
 * the hazard-claim service, answered by one JDK HTTP server on in-memory data (Store, seed.json).
 * Main API base apiUrl() (relative and host-rooted paths both land there); payment paths resolve
 * under payUrl() or apiUrl(); the hazard claim is at hazardUrl(). Codes: "0" success, "1"/"2"
 * refused (MensajeUsuario says why), "97" unknown or stale token.
 */
package backend;

import backend.Store.Account;
import backend.Store.Bill;
import backend.Store.Link;
import backend.Store.Supply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static backend.Store.DAY;
import static backend.Store.ES;
import static backend.Store.STAMP;
import static backend.Store.money;
import static backend.Store.str;

public final class BackendServer {

    static final String API = "comercial/webextcom/webextcom/";
    static final String HAZARD = "tecnicoii/calsumin/reclamotec/reclamo/ReclamoTec.svc/ReclamoTec/ReclamoTecnico";
    static final String EXPIRED = "97";
    static final String EXPIRED_MSG = "Sesión no válida, ingrese nuevamente";

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();

    private BackendServer(Store store) throws IOException {
        this.store = store;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.createContext("/imagenes/campana/", this::campaignImage);
        http.start();
    }

    /** Starts on a free loopback port with the seed beside this class (or -Dbackend.seed=FILE). */
    public static BackendServer start() {
        String file = System.getProperty("backend.seed");
        try (InputStream in = file == null && BackendServer.class.getResource("seed.json") != null
                ? BackendServer.class.getResourceAsStream("seed.json") : new FileInputStream(file != null ? file : "stubs/backend/backend/seed.json")) {
            return new BackendServer(new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println("Backend stand-in at " + server.baseUrl() + " (API " + server.apiUrl() + ")");
        Thread.currentThread().join();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** Base URL of the main API (APIRetrofitClient). */
    public String apiUrl() { return baseUrl() + API; }

    /** Base URL of the payment API (LastUrlRetrofitClient). */
    public String payUrl() { return baseUrl(); }

    /** Full URL of the electrical-hazard claim (JSONfunctions.sendStreamToLDS). */
    public String hazardUrl() { return baseUrl() + HAZARD; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The version the server calls current; an app sending an older one must update. */
    public void setAppVersion(String version) {
        synchronized (store) { store.version = version; }
    }

    /** Starts a campaign: each account's next login hands the app its image for the home carousel, once. */
    public void startCampaign(String title) {
        synchronized (store) { store.campanas.add(title); }
    }

    /** Gives a supply an interruption (CORTECOMER, REPOCOMER, PROGRAMADA, IMPREVISTO, FALLA) with the seed's detail for that type; null clears it. */
    public void setInterruption(String supply, String tipoCorte) {
        synchronized (store) {
            JsonObject t = tipoCorte == null ? null : store.corteTemplates.get(tipoCorte);
            store.supplies.get(supply).corte = tipoCorte == null ? null : put(t != null ? t.deepCopy() : new JsonObject(), "TipoCorte", tipoCorte);
        }
    }

    /** Moves a street-light report to a stage ("1" registered, "2" in progress, "3" attended). */
    public void setLightingStage(String codigoAtencion, String etapa) {
        synchronized (store) { store.records.get(codigoAtencion).addProperty("EtapaTramite", etapa); }
    }

    /** What the last call of a kind sent (PAGO: a payment started, with the payer's document), or null. */
    public JsonObject lastRecord(String tipo) {
        synchronized (store) {
            JsonObject last = null;
            for (JsonObject r : store.records.values()) if (tipo.equals(str(r, "Tipo"))) last = r;
            return last == null ? null : last.deepCopy();
        }
    }

    /** Runs the steps while every answer waits, as over a slow network. */
    public void whileAnswersWait(Runnable steps) {
        synchronized (store) { steps.run(); }
    }

    /** Makes every token given so far stale, as when the server ends all sessions. */
    public void expireSessions() {
        synchronized (store) { for (Account a : store.accounts) a.token = null; }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        JsonObject out;
        int status = 200;
        try {
            String rel = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (rel.startsWith(API)) rel = rel.substring(API.length());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject req = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            for (String envelope : new String[]{"request", "filtro", "transaccionPago"}) {
                if (req.has(envelope) && req.get(envelope).isJsonObject()) req = req.getAsJsonObject(envelope);
            }
            Function<JsonObject, JsonObject> route = routes.get(rel);
            if (route == null) {
                status = 404;
                out = res("1", "Servicio no encontrado: " + rel);
            } else {
                synchronized (store) { out = route.apply(req); }
                if (out.has("_status")) status = out.remove("_status").getAsInt();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = res("1", "Error del servidor");
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    private void routes() {
        String c = "cuenta/cuenta/", s = "suministro/suministro/", a = "alumbrado/alumbrado/", p = "ovirtual.svc/cliente/";
        routes.put(c + "validaracceso", this::login);
        routes.put(c + "agregarusuario", this::register);
        routes.put(c + "obtenerdatoscuenta", r -> withAccount(r, this::accountData));
        routes.put(c + "actualizarcontrasena", r -> withAccount(r, acc -> {
            acc.pass = str(r, "PasswordNuevo");
            return ok("Tu contraseña se actualizó correctamente");
        }));
        routes.put(c + "actualizarcorreo", r -> withAccount(r, acc -> updateData(acc, r, false)));
        routes.put(c + "actualizardatoscontacto", r -> withAccount(r, acc -> updateData(acc, r, true)));
        routes.put(c + "obtenerporcentajeactualizacioncuenta", r -> withAccount(r, this::percentage));
        routes.put(c + "versionactualapp", this::version);
        routes.put(c + "EnviarMensajePropietarioSuministro", r -> known(r, sup -> {
            if (str(r, "CorreoTitular").isEmpty()) return res("1", "Ingresa el correo del titular");
            record("INVITACION", r);
            return ok("Enviamos tu invitación a " + str(r, "CorreoTitular"));
        }));
        routes.put(c + "obtenerconfiguracionnotificacionescuenta", r -> withAccount(r, acc -> put(ok(),
                "NotificacionFaltaLuz", acc.notiLuz, "NotificacionMisRecibos", acc.notiRecibos, "NotificacionOtros", acc.notiOtros)));
        routes.put(c + "actualizarconfiguracionnotificacionescuenta", r -> withAccount(r, acc -> {
            acc.notiLuz = str(r, "NotificacionFaltaLuz");
            acc.notiRecibos = str(r, "NotificacionMisRecibos");
            acc.notiOtros = str(r, "NotificacionOtros");
            return ok("Se guardó tu configuración de notificaciones");
        }));
        routes.put(c + "obtenertelefonopordocumento", this::phoneByDocument);
        routes.put(c + "enviarusuariotelefonopordocumento", r -> {
            JsonObject req = store.records.get(str(r, "TokenSolicitud"));
            if (req == null || !"SOLICITUD".equals(str(req, "Tipo"))) return res("1", "La solicitud no es válida, inténtalo de nuevo");
            record("SMS", r);
            return ok("Te enviamos tu usuario por SMS al " + mask(store.byId(str(req, "IdCuenta")).telefono));
        });
        routes.put(c + "ReestablecerContrasena", r -> {
            if (store.byEmail(str(r, "Correo")) == null) return res("1", "El correo no se encuentra registrado");
            record("CORREO", r);
            return ok("Te enviamos un correo a " + str(r, "Correo") + " para restablecer tu contraseña");
        });
        routes.put(c + "obtenertipodocumento", r -> put(ok(), "ListadoTipoDocumento", store.seed.get("tiposDocumento").deepCopy()));
        routes.put(c + "obtenersuministrocuenta", r -> withAccount(r, this::mySupplies));
        routes.put(c + "agregarsuministrocuenta", r -> withAccount(r, acc -> addSupply(acc, str(r, "Suministro"))));
        routes.put(c + "eliminarsuministrocuenta", r -> withAccount(r, acc -> {
            Supply sup = store.supplies.get(str(r, "Suministro"));
            Link l = sup == null ? null : store.link(acc, sup);
            if (l == null) return res("1", "El suministro no está asociado a tu cuenta");
            store.links.remove(l);
            return ok("Se eliminó el suministro " + sup.nro + " de tu cuenta");
        }));
        routes.put(c + "obtenerotrascuentasasociadosuministro", r -> withAccount(r, acc -> {
            Supply sup = store.supplies.get(str(r, "Suministro"));
            // An account let into the supply, not its owner, is told of no one else's access.
            if (sup != null && store.link(acc, sup) != null && !Store.owns(acc, sup)) return put(ok(), "ListadoCuenta", new JsonArray());
            return asOwner(r, null, (own, l) -> otherAccounts(own));
        }));
        routes.put(c + "autorizarcuentasuministro", r -> asOwner(r, "IdCuentaActivar", (sup, l) -> {
            if (!l.pending) return res("1", "La cuenta ya tiene acceso al suministro");
            l.pending = false;
            return ok("Autorizaste a " + name(l.acc) + " a usar el suministro " + sup.nro);
        }));
        routes.put(c + "noautorizarcuentasuministro", r -> asOwner(r, "IdCuentaNoAutorizar", (sup, l) -> {
            store.links.remove(l);
            return ok("Rechazaste la solicitud de " + name(l.acc));
        }));
        routes.put(c + "darbajacuentasuministro", r -> asOwner(r, "IdCuentaDarBaja", (sup, l) -> {
            store.links.remove(l);
            return ok(name(l.acc) + " ya no tiene acceso al suministro " + sup.nro);
        }));
        routes.put(c + "denunciarcuentasuministro", r -> asOwner(r, "IdLoginDenuncia", (sup, l) -> {
            store.links.remove(l);
            return ok("Registramos tu denuncia con el número " + record("DENUNCIA", r));
        }));
        routes.put(c + "actualizarpermisootracuenta", this::updatePermissions);

        routes.put("suministro/Suministro/ObtenerNotificacionCliente", r -> withAccount(r, acc -> notifications(acc, r)));
        routes.put(s + "obtenersaldoparapago", r -> withSupply(r, (acc, sup) -> balance(sup)));
        routes.put(s + "obtenerinterrupcionescortes", r -> withSupply(r, (acc, sup) -> interruption(sup)));
        routes.put(s + "obtenerultimafacturacion", r -> withSupply(r, (acc, sup) -> lastBill(sup)));
        routes.put(s + "obtenerhistoriafacturacionperiodo", r -> withSupply(r, (acc, sup) -> history(sup, str(r, "Anio"))));
        routes.put(s + "obtenerperiodofacturacion", r -> withSupply(r, (acc, sup) -> {
            TreeSet<String> years = new TreeSet<>((x, y) -> y.compareTo(x));
            for (Bill b : sup.bills) years.add(String.valueOf(b.emision.getYear()));
            JsonArray list = new JsonArray();
            years.forEach(list::add);
            return put(ok(), "AnioFacturacion", list);
        }));
        routes.put(s + "obtenerimagenboleta", r -> withSupply(r, (acc, sup) -> billFile(sup, latest(sup), false)));
        routes.put(s + "obtenerboleta", r -> withSupply(r, (acc, sup) -> billFile(sup, latest(sup), true)));
        routes.put(s + "obtenerboletapormes", r -> known(r, sup -> {
            for (Bill b : sup.bills) if (b.corr.equals(str(r, "CorrFacturacion"))) return billFile(sup, b, true);
            return res("1", "No se encontró el recibo solicitado");
        }));
        routes.put(s + "obtenerfechasfacturacion", r -> known(r, this::billingDates));
        routes.put(s + "puedeafiliarserecibodigital", r -> known(r, sup -> {
            boolean owner = sup.doc.equals(str(r, "Documento")) && sup.tipoDoc.equalsIgnoreCase(str(r, "TipoDocumento"));
            return put(ok(owner ? "" : "Solo el titular del suministro puede afiliarse al recibo digital"),
                    "PuedeAfiliarseReciboDigital", owner && sup.reciboDigital.isEmpty());
        }));
        routes.put(s + "afiliarrecibodigital", r -> withSupply(r, (acc, sup) -> {
            if (!Store.owns(acc, sup)) return res("1", "Solo el titular del suministro puede afiliarse al recibo digital");
            if (!sup.reciboDigital.isEmpty()) return res("1", "El suministro ya está afiliado al recibo digital");
            sup.reciboDigital = str(r, "Correo");
            return ok("Te afiliaste al recibo digital. Lo recibirás en " + sup.reciboDigital);
        }));
        routes.put(s + "desafiliarrecibodigital", r -> withSupply(r, (acc, sup) -> {
            if (sup.reciboDigital.isEmpty()) return res("1", "El suministro no está afiliado al recibo digital");
            sup.reciboDigital = "";
            return ok("Te desafiliaste del recibo digital");
        }));
        routes.put(s + "obtenerubicacionsuministro", r -> known(r, sup -> put(ok(), "Direccion", address(sup), "Latitud", sup.lat, "Longitud", sup.lon)));
        routes.put(s + "iniciaprocesomilectura", r -> known(r, sup -> {
            Bill b = latest(sup);
            if (b == null) return res("1", "No registra facturación");
            return put(ok(), "NombreCliente", sup.titular,
                    "MensajeFueraFechaLectura", "La próxima toma de lectura de tu suministro es el " + b.emision.plusMonths(1).format(DAY) + ".",
                    "MensajeFueraFechaLecturaConfirmacion", "Tu última lectura registrada es " + Math.round(sup.lectura) + " kWh; la que registres no puede ser menor.");
        }));
        routes.put(s + "registrarmilectura", r -> known(r, sup -> reading(sup, r)));
        routes.put(s + "registrarevaluacion", r -> ok("Gracias por tu evaluación (" + record("EVALUACION", r) + ")"));
        routes.put(s + "registrarincidenciasinluzsinlogin", r -> known(r, sup -> {
            String n = record("SINLUZ", r);
            return put(ok("Registramos tu reporte con el código " + n), "CodigoAtencion", n,
                    "HoraAproxAtencion", LocalDateTime.now().plusHours(4).format(STAMP), "Correo", str(r, "Correo"), "Telefono", str(r, "Telefono"));
        }));
        routes.put(s + "registrocontactoreconexion", r -> known(r, sup -> {
            String n = record("CONTACTO", r);
            return ok("Registramos los datos de contacto con el código " + n);
        }));

        routes.put(a + "obtenerlistadopostes", r -> {
            JsonArray near = new JsonArray();
            for (JsonObject pole : poles()) {
                if (Math.abs(pole.get("Latitud").getAsDouble() - r.get("Latitud").getAsDouble()) < 0.01
                        && Math.abs(pole.get("Longitud").getAsDouble() - r.get("Longitud").getAsDouble()) < 0.01) near.add(pole.deepCopy());
            }
            return put(ok(), "ListadoPostes", near);
        });
        routes.put(a + "registrarincidenciaalumbrado", this::reportLighting);
        routes.put(a + "obtenerseguimientoatencionalumbrado", this::followLighting);
        routes.put("contratista/trabajo/trabajo/obtenertrabajoporsuministro", this::works);

        routes.put("general/General/ObtenerListadoDistritos", r -> put(ok(), "ListadoDistritos", store.seed.get("distritos").deepCopy()));
        routes.put("alumbrado/Alumbrado/ObtenerUbicacionDireccion", this::locateAddress);
        routes.put("alumbrado/Alumbrado/ObtenerDireccionPorUbicacion", r -> {
            double lat = r.get("Latitude").getAsDouble(), lon = r.get("Longitude").getAsDouble(), bestD = 0.005;
            Supply best = null;
            for (Supply sup : store.supplies.values()) {
                double d = Math.hypot(sup.lat - lat, sup.lon - lon);
                if (d < bestD) {
                    best = sup;
                    bestD = d;
                }
            }
            return put(ok(), "Direccion", best == null ? "" : address(best));
        });
        routes.put("alumbrado/Alumbrado/ObtenerUbicacionPostePorIduPoste", r -> {
            JsonObject pole = pole(str(r, "IduPoste"));
            return pole == null ? res("1", "No encontramos el poste " + str(r, "IduPoste")) : put(ok(), "Poste", pole);
        });
        routes.put("suministro/Suministro/ObtenerProgramaInterrupcionPorSuministro", r -> known(r, this::futureOutages));

        routes.put(p + "generartransaccionpago", this::startPayment);
        routes.put(p + "finalizartransaccionpago", this::finishPayment);
        routes.put(HAZARD, this::hazardClaim);
    }

    // ---------------------------------------------------------------- helpers

    /** Adds key/value pairs (String, Number, Boolean or JsonElement values) to o and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, (String) v);
        }
        return o;
    }

    static JsonObject res(String codigo, String mensaje) { return put(new JsonObject(), "Codigo", codigo, "MensajeUsuario", mensaje); }

    static JsonObject ok(String mensaje) { return res("0", mensaje); }

    static JsonObject ok() { return res("0", ""); }

    static String name(Account a) { return (a.nombre + " " + a.apPaterno).trim(); }

    static String address(Supply sup) { return sup.direccion + ", " + sup.distrito; }

    private JsonObject withAccount(JsonObject r, Function<Account, JsonObject> f) {
        Account acc = store.byToken(str(r, "Token"));
        return acc == null ? res(EXPIRED, EXPIRED_MSG) : f.apply(acc);
    }

    /** Token required and the supply must be the account's own or authorised to it. */
    private JsonObject withSupply(JsonObject r, BiFunction<Account, Supply, JsonObject> f) {
        return withAccount(r, acc -> {
            Supply sup = store.usable(acc, str(r, "Suministro"));
            if (sup != null) return f.apply(acc, sup);
            return res("1", store.supplies.containsKey(str(r, "Suministro")) ? "El suministro no está asociado a tu cuenta" : "Suministro no existe");
        });
    }

    /** Calls that carry no token: the supply just has to exist. */
    private JsonObject known(JsonObject r, Function<Supply, JsonObject> f) {
        Supply sup = store.supplies.get(str(r, "Suministro"));
        return sup == null ? res("1", "Suministro no existe") : f.apply(sup);
    }

    /** Keeps what a call sent (files left out) under a new number of its own. */
    private String record(String tipo, JsonObject r) {
        String n = store.next();
        JsonObject rec = r.deepCopy();
        rec.remove("ArchivoBase64");
        rec.remove("Archivo");
        store.records.put(n, put(rec, "Tipo", tipo, "Numero", n, "Fecha", LocalDateTime.now().format(STAMP)));
        return n;
    }

    private static Bill latest(Supply sup) { return sup.bills.isEmpty() ? null : sup.bills.get(0); }

    private static String period(Bill b) {
        return (b.emision.getMonth().getDisplayName(TextStyle.FULL, ES) + " " + b.emision.getYear()).toUpperCase(ES);
    }

    private static String mask(String phone) {
        return phone.length() <= 3 ? phone : "*".repeat(phone.length() - 3) + phone.substring(phone.length() - 3);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login(JsonObject r) {
        Account acc = store.byEmail(str(r, "Correo"));
        if (acc == null || !acc.pass.equalsIgnoreCase(str(r, "Password"))) {
            return put(res("1", "El usuario o la contraseña no son correctos"), "Imagenes", new JsonArray());
        }
        String web = str(store.seed, "urlBaseWeb");
        Link alta = acc.alta == null ? null : store.link(acc, acc.alta);
        if (alta != null && alta.pending) {
            return put(res("2", "Tu cuenta aún no está activa: el titular del suministro " + acc.alta.nro + " debe confirmar tu solicitud.<br/>"
                    + "Si ya no la necesitas, puedes eliminar tu cuenta."), "Imagenes", new JsonArray(), "URLEliminacionCuenta", web + "EliminarCuenta");
        }
        JsonArray imagenes = new JsonArray();
        for (int i = 0; i < store.campanas.size(); i++) {
            if (acc.vistos.add("CAMPANA|" + i)) imagenes.add(baseUrl() + "imagenes/campana/" + i + ".png");
        }
        return put(ok(), "Token", store.login(acc), "Imagenes", imagenes, "AceptadoTerminoCondiciones", true, "URLBaseWeb", web,
                "URLMisConexiones", web + "MisConexiones", "URLRegistroReclamo", web + "RegistroReclamo", "URLEliminacionCuenta", web + "EliminarCuenta");
    }

    /** A campaign's carousel image, drawn from its title. */
    private void campaignImage(HttpExchange ex) throws IOException {
        String n = ex.getRequestURI().getPath().replaceAll("\\D", "");
        String title;
        synchronized (store) { title = n.isEmpty() || Integer.parseInt(n) >= store.campanas.size() ? null : store.campanas.get(Integer.parseInt(n)); }
        byte[] bytes = title == null ? new byte[0] : png(List.of(title));
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(title == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    /** Sign-up; a supply given is linked as the owner's, or as a request to its owner ("2" when the owner has no account yet). */
    private JsonObject register(JsonObject r) {
        String correo = str(r, "Correo"), nro = str(r, "Suministro");
        Supply sup = store.supplies.get(nro);
        if (correo.isEmpty() || str(r, "Password").isEmpty()) return registered("1", "Ingresa tu correo y contraseña", false, false);
        if (store.byEmail(correo) != null) return registered("1", "El correo ya se encuentra registrado", false, false);
        boolean libre = store.seed.has("clientesLibres") && store.seed.getAsJsonArray("clientesLibres").contains(new com.google.gson.JsonPrimitive(nro));
        if (!nro.isEmpty() && sup == null && !libre) return registered("1", "Suministro no existe", false, false);
        Account owner = sup == null ? null : store.owner(sup);
        Account acc = new Account();
        acc.id = store.next();
        acc.correo = correo;
        acc.pass = str(r, "Password");
        acc.nombre = str(r, "Nombre");
        acc.apPaterno = str(r, "ApellidoPaterno");
        acc.apMaterno = str(r, "ApellidoMaterno");
        acc.tipoDoc = str(r, "TipoDocumento");
        acc.doc = str(r, "Documento");
        acc.telefono = str(r, "Telefono");
        store.accounts.add(acc);
        if (libre) return put(registered("1", "Tu cuenta fue creada. El suministro " + nro + " es de un cliente libre: sus recibos y gestiones"
                + " los atiende tu ejecutivo comercial.", false, false), "EsClienteLibre", true);
        if (sup == null) return registered("0", "Tu cuenta fue creada con éxito", true, false);
        acc.alta = sup;
        if (!store.addLink(acc, sup).pending) {
            if (r.has("ReciboDigital") && r.get("ReciboDigital").getAsBoolean()) sup.reciboDigital = correo;
            return registered("0", "Tu cuenta fue creada con éxito", true, false);
        }
        if (owner != null) return registered("0", "Tu cuenta fue creada. Enviamos tu solicitud al titular del suministro " + nro + ".", false, false);
        return registered("2", "Tu cuenta fue creada, pero el titular del suministro " + nro + " aún no tiene cuenta. Puedes enviarle una invitación.", false, true);
    }

    private static JsonObject registered(String codigo, String mensaje, boolean propietario, boolean invitar) {
        return put(res(codigo, mensaje), "Propietario", propietario, "MuestraEnviarMensajePropietario", invitar);
    }

    /** The document may change while the account owns no supply by it. */
    private boolean canModify(Account acc) {
        for (Link l : store.links) if (l.acc == acc && Store.owns(acc, l.sup)) return false;
        return true;
    }

    private JsonObject accountData(Account acc) {
        return put(ok(), "Cuenta", put(new JsonObject(), "Correo", acc.correo, "Nombre", acc.nombre, "ApPaterno", acc.apPaterno,
                "ApMaterno", acc.apMaterno, "Celular", acc.telefono, "TipoDocumento", acc.tipoDoc, "Documento", acc.doc,
                "PuedeModificar", canModify(acc)));
    }

    private JsonObject updateData(Account acc, JsonObject r, boolean all) {
        String correo = str(r, "CorreoNuevo");
        Account other = store.byEmail(correo);
        if (correo.isEmpty()) return res("1", "Ingresa un correo válido");
        if (other != null && other != acc) return res("1", "El correo ya se encuentra registrado");
        if (all && (!acc.doc.equals(str(r, "Documento")) || !acc.tipoDoc.equalsIgnoreCase(str(r, "TipoDocumento"))) && !canModify(acc)) {
            return res("1", "No puedes cambiar tu documento porque eres titular de un suministro");
        }
        acc.correo = correo;
        if (all) {
            acc.telefono = str(r, "Celular");
            acc.tipoDoc = str(r, "TipoDocumento");
            acc.doc = str(r, "Documento");
            acc.nombre = str(r, "Nombre");
            acc.apPaterno = str(r, "ApPaterno");
        }
        acc.actualizado = LocalDate.now();
        return ok(all ? "Tus datos se actualizaron correctamente" : "Tu correo se actualizó correctamente");
    }

    private JsonObject percentage(Account acc) {
        String[] fields = {acc.correo, acc.nombre, acc.apPaterno, acc.telefono, acc.tipoDoc, acc.doc};
        int filled = 0;
        for (String f : fields) if (!f.isEmpty()) filled++;
        return put(ok(), "PorcentajeActualizacion", filled * 100 / fields.length, "FechaUltActualizacion", acc.actualizado.format(DAY));
    }

    private JsonObject version(JsonObject r) {
        String[] sent = str(r, "Version").split("\\."), current = store.version.split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(sent.length, current.length) && cmp == 0; i++) {
            cmp = Integer.compare(i < sent.length ? Integer.parseInt("0" + sent[i].replaceAll("\\D", "")) : 0,
                    i < current.length ? Integer.parseInt("0" + current[i].replaceAll("\\D", "")) : 0);
        }
        return put(ok(), "DebeActualizar", cmp < 0, "MensajeActualizar", cmp < 0 ? str(store.seed, "mensajeActualizar") : "");
    }

    private JsonObject phoneByDocument(JsonObject r) {
        for (Account acc : store.accounts) {
            if (acc.doc.equals(str(r, "Documento")) && acc.tipoDoc.equalsIgnoreCase(str(r, "TipoDocumento"))) {
                if (acc.telefono.isEmpty()) break;
                String n = record("SOLICITUD", put(new JsonObject(), "IdCuenta", acc.id));
                return put(ok(), "Telefono", mask(acc.telefono), "TieneTelefono", true, "TokenSolicitud", n);
            }
        }
        return res("3", "No tenemos un celular registrado para el documento " + str(r, "Documento") + ".<br>"
                + "Recupera tu acceso con tu <u>correo electrónico</u>, en la pestaña Contraseña.");
    }

    // ---------------------------------------------------------------- supplies of an account

    private JsonObject mySupplies(Account acc) {
        JsonArray list = new JsonArray();
        for (Link l : store.links) {
            if (l.acc != acc || l.pending) continue;
            boolean owner = Store.owns(acc, l.sup), digital = !l.sup.reciboDigital.isEmpty();
            list.add(put(new JsonObject(), "Suministro", l.sup.nro, "Direccion", address(l.sup), "Propietario", owner ? "S" : "N",
                    "MuestraAfiliacionRecibo", owner && !digital, "MuestraDesafiliacionRecibo", owner && digital));
        }
        return put(ok(), "Suministros", list);
    }

    /** Owner's supply: linked. Another's: a request the owner sees; MuestraEnviarMensajePropietario when the owner has no account. */
    private JsonObject addSupply(Account acc, String nro) {
        Supply sup = store.supplies.get(nro);
        if (sup == null) return added("1", "Suministro no existe", false);
        Link l = store.link(acc, sup);
        if (l != null) return added("1", l.pending ? "Tu solicitud para este suministro espera la autorización del titular" : "Suministro ya pertenece a la cuenta", false);
        Account owner = store.owner(sup);
        if (!store.addLink(acc, sup).pending) return added("0", "Se añadió el suministro correctamente", false);
        if (owner != null) return added("1", "Según nuestros registros, no eres el titular del suministro " + nro + ". Enviamos tu solicitud al titular para que te autorice.", false);
        return added("1", "", true);
    }

    private static JsonObject added(String codigo, String mensaje, boolean invitar) {
        return put(res(codigo, mensaje), "MuestraEnviarMensajePropietario", invitar);
    }

    /** What only the supply's owner may do about another account's access (idKey names that account). */
    private JsonObject asOwner(JsonObject r, String idKey, BiFunction<Supply, Link, JsonObject> f) {
        return withAccount(r, acc -> {
            Supply sup = store.supplies.get(str(r, "Suministro"));
            if (sup == null) return res("1", "Suministro no existe");
            if (!Store.owns(acc, sup) || store.link(acc, sup) == null) return res("1", "Solo el titular puede gestionar los accesos al suministro");
            if (idKey == null) return f.apply(sup, null);
            Account other = store.byId(str(r, idKey));
            Link l = other == null ? null : store.link(other, sup);
            return l == null ? res("1", "La cuenta indicada no tiene acceso ni solicitud para este suministro") : f.apply(sup, l);
        });
    }

    private JsonObject otherAccounts(Supply sup) {
        JsonArray list = new JsonArray();
        for (Link l : store.links) {
            if (l.sup != sup || Store.owns(l.acc, sup)) continue;
            JsonArray permisos = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("permisos")) {
                JsonObject p = e.getAsJsonObject();
                permisos.add(put(p.deepCopy(), "Habilitado", !l.pending, "Valor", l.permisos.getOrDefault(str(p, "CodigoPermiso"), false)));
            }
            list.add(put(new JsonObject(), "IdCuenta", l.acc.id, "Nombre", name(l.acc), "TipoDocumento", l.acc.tipoDoc, "Documento", l.acc.doc,
                    "Telefono", l.acc.telefono, "Pendiente", l.pending, "Permisos", permisos));
        }
        return put(ok(), "ListadoCuenta", list);
    }

    private JsonObject updatePermissions(JsonObject r) {
        JsonArray listado = r.has("ListadoCuentaPermiso") ? r.getAsJsonArray("ListadoCuentaPermiso") : new JsonArray();
        if (listado.isEmpty()) return res("1", "No se indicaron permisos");
        JsonObject item = listado.get(0).getAsJsonObject();
        r.addProperty("IdCuenta", str(item, "IdCuenta"));
        return asOwner(r, "IdCuenta", (sup, l) -> {
            if (l.pending) return res("1", "Primero autoriza a la cuenta");
            for (JsonElement e : item.getAsJsonArray("Permisos")) {
                String code = str(e.getAsJsonObject(), "CodigoPermiso");
                if (l.permisos.containsKey(code)) l.permisos.put(code, e.getAsJsonObject().get("Valor").getAsBoolean());
            }
            return ok("Se guardaron los permisos de " + name(l.acc));
        });
    }

    // ---------------------------------------------------------------- notifications

    /** Alerts made from the supply's own state; Cantidad counts those not yet seen in the list (Seccion NOTIFICACION). */
    private JsonObject notifications(Account acc, JsonObject r) {
        JsonArray list = new JsonArray();
        Supply sup = store.usable(acc, str(r, "Suministro"));
        if (sup != null) {
            String tipo = sup.corte == null ? "" : str(sup.corte, "TipoCorte");
            String more = " Más detalles <link>aquí.</link>";
            switch (tipo) {
                case "CORTECOMER": alert(list, acc, "CORTE", "HECTOR", "<b>Tu suministro " + sup.nro + " tiene un corte por deuda.</b>" + more); break;
                case "REPOCOMER": alert(list, acc, "RECONEXION", "HECTOR", "Estamos reconectando tu suministro " + sup.nro + "." + more); break;
                case "PROGRAMADA": {
                    JsonObject p = sup.corte.getAsJsonObject("Programada");
                    alert(list, acc, "PROGRAMADO", "HECTOR", "Hay un corte programado en tu zona de <b>" + str(p, "HoraInicio") + "</b> a <b>" + str(p, "HoraFin") + "</b>." + more);
                    break;
                }
                case "IMPREVISTO":
                case "FALLA": alert(list, acc, "IMPREVISTA", "HECTOR", "Hay una interrupción no prevista en tu zona." + more); break;
                default: break;
            }
            Bill b = latest(sup);
            if (sup.vencido() > 0 && !"CORTECOMER".equals(tipo)) {
                alert(list, acc, "CORTEDEUDA", "LUZIA", "Tienes recibos vencidos por <b>S/ " + money(sup.vencido()) + "</b>. Evita el corte pagando en <link>Mis recibos</link>");
            } else if (b != null && b.debe() > 0 && !b.vence.isBefore(LocalDate.now())) {
                alert(list, acc, "VENCIMIENTO", "LUZIA", "Tu recibo de <b>S/ " + money(b.debe()) + "</b> vence el <b>" + b.vence.format(DAY) + "</b>. Págalo en <link>Mis recibos</link>");
            }
            if (!sup.trabajos.isEmpty()) {
                alert(list, acc, "TRABAJO", "HECTOR", "Tenemos un trabajo programado en tu suministro desde el <b>" + inDays(sup.trabajos.get(0)).format(DAY) + "</b>." + more);
            }
            if (!sup.programas.isEmpty()) {
                alert(list, acc, "PROGRAMADOFUTURO", "HECTOR", "Habrá un corte programado el <b>" + inDays(sup.programas.get(0)).format(DAY) + "</b>." + more);
            }
            long pending = store.links.stream().filter(l -> l.sup == sup && l.pending).count();
            if (pending > 0 && Store.owns(acc, sup)) {
                alert(list, acc, "APRUEBA", "LUZIA", "<b>" + pending + (pending == 1 ? " persona solicita" : " personas solicitan") + "</b> acceso a tu suministro. Revísalo <link>aquí.</link>");
            }
        }
        int unseen = 0;
        for (JsonElement e : list) {
            JsonObject alert = e.getAsJsonObject();
            if (!alert.get("Visto").getAsBoolean()) unseen++;
            if ("NOTIFICACION".equals(str(r, "Seccion"))) acc.vistos.add(str(alert, "Tipo") + "|" + str(alert, "Texto"));
        }
        return put(ok(), "Cantidad", unseen, "ListadoAlertas", list);
    }

    private static void alert(JsonArray list, Account acc, String tipo, String personaje, String texto) {
        list.add(put(new JsonObject(), "Personaje", personaje, "Texto", texto, "Tipo", tipo, "Visto", acc.vistos.contains(tipo + "|" + texto)));
    }

    private static LocalDate inDays(JsonElement item) { return LocalDate.now().plusDays(item.getAsJsonObject().get("dias").getAsInt()); }

    // ---------------------------------------------------------------- bills, balance, interruptions

    private JsonObject balance(Supply sup) {
        Bill oldest = null;
        for (Bill b : sup.bills) if (b.debe() > 0) oldest = b;
        double parcial = oldest == null ? 0 : oldest.debe();
        return put(ok(), "PagoTotal", money(sup.saldo()), "PagoMinimo", money(sup.vencido() > 0 ? sup.vencido() : parcial),
                "PagoMinimoParcial", money(parcial), "PuedePagar", sup.saldo() > 0, "RestriccionTiempo", false);
    }

    private JsonObject interruption(Supply sup) {
        JsonObject o = put(ok(sup.corte == null ? "Tu suministro no registra interrupciones" : ""), "Suministro", sup.nro, "Direccion", address(sup),
                "LatitudSuministro", String.valueOf(sup.lat), "LongitudSuministro", String.valueOf(sup.lon),
                "TipoCorte", sup.corte == null ? "" : str(sup.corte, "TipoCorte"));
        for (String k : new String[]{"Corte", "Imprevista", "Reconexion", "Programada"}) {
            if (sup.corte != null && sup.corte.has(k)) o.add(k, sup.corte.get(k).deepCopy());
        }
        return o;
    }

    private JsonObject lastBill(Supply sup) {
        Bill b = latest(sup);
        if (b == null) return res("1", "No registra última factura");
        String[] pago = sup.pagos.isEmpty() ? new String[]{"", "0.00"} : sup.pagos.get(sup.pagos.size() - 1);
        return put(ok(), "UltimaFacturacion", period(b), "ConsumoEnergia", money(b.energia), "ConsumoPotencia", money(b.potencia),
                "Otros", money(b.otros), "OtrosConceptos", money(b.otros), "NoAfectoIGV", "0.00", "SubTotal", money(b.subtotal()),
                "IGV", money(b.igv()), "TotalMes", money(b.total()), "DeudaVencida", money(Math.max(0, sup.saldo() - b.debe())),
                "TotalPagar", money(sup.saldo()), "SaldoPendiente", money(sup.saldo()), "UltimoPago", pago[1], "FechaUltimoPago", pago[0],
                "PuedePagar", sup.saldo() > 0, "Ordinario", b.potencia == 0,
                "Mensaje", sup.vencido() > 0 ? "Tienes recibos vencidos por S/ " + money(sup.vencido()) : "");
    }

    private JsonObject history(Supply sup, String anio) {
        JsonArray list = new JsonArray();
        for (Bill b : sup.bills) {
            if (!String.valueOf(b.emision.getYear()).equals(anio)) continue;
            list.add(put(new JsonObject(), "CorrFacturacion", b.corr, "FechaEmision", b.emision.format(DAY),
                    "FechaVencimiento", b.vence.format(DAY), "Total", money(b.total())));
        }
        return put(ok(), "ListadoHistoriaFacturacion", list);
    }

    private JsonObject billingDates(Supply sup) {
        Bill b = latest(sup);
        if (b == null) return res("1", "No registra facturación");
        return put(ok(), "Suministro", sup.nro, "Direccion", address(sup),
                "FechaActualLecturaEmision", b.emision.format(DAY), "FechaActualReparto", b.emision.plusDays(3).format(DAY),
                "FechaActualVencimiento", b.vence.format(DAY), "FechaProximoLecturaEmision", b.emision.plusMonths(1).format(DAY),
                "FechaProximoReparto", b.emision.plusMonths(1).plusDays(3).format(DAY), "FechaProximoVencimiento", b.vence.plusMonths(1).format(DAY));
    }

    /** The bill as a small PNG or PDF drawn from its own figures, base64 in ArchivoBase64. */
    private JsonObject billFile(Supply sup, Bill b, boolean pdf) {
        if (b == null) return res("1", "No registra recibos");
        List<String> lines = List.of("RECIBO DE ELECTRICIDAD", "Suministro: " + sup.nro, "Titular: " + sup.titular,
                "Dirección: " + address(sup), "Periodo: " + period(b), "Consumo: " + Math.round(b.kwh) + " kWh",
                "Subtotal: S/ " + money(b.subtotal()) + "   IGV: S/ " + money(b.igv()), "Total del mes: S/ " + money(b.total()),
                "Vence: " + b.vence.format(DAY), "Estado: " + (b.debe() <= 0 ? "PAGADO" : "PENDIENTE (S/ " + money(b.debe()) + ")"));
        return put(ok(), "ArchivoBase64", Base64.getEncoder().encodeToString(pdf ? pdf(lines) : png(lines)),
                "Nombre", "Recibo_" + b.corr + (pdf ? ".pdf" : ".png"), "Suministro", sup.nro, "Direccion", address(sup));
    }

    private static byte[] png(List<String> lines) {
        BufferedImage img = new BufferedImage(420, 40 + 20 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x263184));
        g.fillRect(0, 0, img.getWidth(), 8);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 13));
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 16, 34 + 20 * i);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF written by hand: catalog, pages, page, text stream, Helvetica; then the xref table. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 18 TL 36 300 Td\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        String stream = text.append("ET\n").toString();
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 480 340] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- reading, lighting, works, outages

    private JsonObject reading(Supply sup, JsonObject r) {
        double lectura;
        try {
            lectura = Double.parseDouble(str(r, "Lectura").replace(',', '.'));
        } catch (NumberFormatException e) {
            return res("1", "Ingresa una lectura válida");
        }
        if (lectura < sup.lectura) return res("1", "La lectura ingresada es menor que la última registrada (" + Math.round(sup.lectura) + ")");
        sup.lectura = lectura;
        String n = record("LECTURA", r);
        return put(ok("Registramos tu lectura con el código " + n), "CodigoAtencion", n);
    }

    private List<JsonObject> poles() {
        List<JsonObject> all = new ArrayList<>();
        for (Supply sup : store.supplies.values()) for (JsonElement e : sup.postes) all.add(e.getAsJsonObject());
        return all;
    }

    private JsonObject pole(String id) {
        for (JsonObject p : poles()) if (str(p, "IduPoste").equals(id)) return p.deepCopy();
        return null;
    }

    private JsonObject reportLighting(JsonObject r) {
        JsonArray postes = new JsonArray();
        if (r.has("IduPoste") && r.get("IduPoste").isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray("IduPoste")) if (pole(e.getAsString()) != null) postes.add(pole(e.getAsString()));
        }
        if (postes.isEmpty()) return res("1", "Selecciona al menos un poste válido");
        String n = record("ALUMBRADO", r), estimada = LocalDateTime.now().plusHours(72).format(STAMP);
        put(store.records.get(n), "Postes", postes, "EtapaTramite", "1", "FechaEstimada", estimada);
        return put(ok("Registramos tu reporte con el código " + n), "CodigoAtencion", n, "FechaEstimada", estimada,
                "Correo", str(r, "Correo"), "Telefono", str(r, "Telefono"));
    }

    private JsonObject followLighting(JsonObject r) {
        JsonObject rec = store.records.get(str(r, "CodigoAtencion"));
        if (rec == null || !"ALUMBRADO".equals(str(rec, "Tipo"))) return res("1", "No encontramos la atención " + str(r, "CodigoAtencion"));
        String etapa = str(rec, "EtapaTramite");
        String estado = "3".equals(etapa) ? "atendido" : "2".equals(etapa) ? "en atención" : "registrado";
        return put(ok(), "CodigoAtencion", str(rec, "Numero"), "EtapaTramite", etapa, "FechaHoraReposicion", str(rec, "FechaEstimada"),
                "ListadoPoste", rec.get("Postes").deepCopy(), "Mensaje", "Tu reporte del " + str(rec, "Fecha") + " está <b>" + estado + "</b>.");
    }

    /** Works keep the contractor service's lower-case keys. */
    private JsonObject works(JsonObject r) {
        Supply sup = store.supplies.get(str(r, "suministro"));
        JsonArray list = new JsonArray();
        if (sup == null) return put(new JsonObject(), "codigo", "1", "descripcion", "Suministro no existe", "trabajos", list);
        for (JsonElement e : sup.trabajos) {
            JsonObject t = e.getAsJsonObject();
            list.add(put(new JsonObject(), "contratista", str(t, "contratista"), "tipoTrabajo", str(t, "tipoTrabajo"),
                    "fechaInicio", inDays(t).format(DAY), "fechaFin", inDays(t).plusDays(t.get("duracion").getAsInt()).format(DAY)));
        }
        return put(new JsonObject(), "codigo", "0", "descripcion", "", "Direccion", address(sup), "trabajos", list);
    }

    private JsonObject futureOutages(Supply sup) {
        JsonArray list = new JsonArray();
        for (JsonElement e : sup.programas) {
            JsonObject p = e.getAsJsonObject(), corte = new JsonObject();
            for (String[] k : new String[][]{{"FechaInicio", "desde"}, {"FechaFin", "hasta"}}) {
                LocalDateTime t = inDays(p).atTime(LocalTime.parse(str(p, k[1])));
                put(corte, k[0], t.format(STAMP), k[0] + "Texto", t.format(DateTimeFormatter.ofPattern("EEEE d 'de' MMMM, HH:mm", ES)));
            }
            JsonArray borde = new JsonArray(), cortes = new JsonArray();
            for (int k = 0; k < 4; k++) borde.add(put(new JsonObject(), "Latitud", sup.lat + (k < 2 ? -0.002 : 0.002), "Longitud", sup.lon + (k % 3 == 0 ? -0.002 : 0.002)));
            cortes.add(corte);
            boolean suspendido = "Suspendido".equals(str(p, "estado"));
            list.add(put(new JsonObject(), "Codigo", sup.nro + "-" + (list.size() + 1), "Estado", suspendido ? "S" : "P",
                    "DescEstado", suspendido ? "Suspendido" : "Programado",
                    "DescEstadoCliente", suspendido ? "Suspendido: no habrá corte" : "Programado", "DiasBusqueda", p.get("dias").getAsInt(),
                    "CoordenadasBorde", borde, "Cortes", cortes));
        }
        return put(ok(), "DireccionSuministro", address(sup), "ListadoPrograma", list);
    }

    /** A seeded street address gives its supply's point; a district name the middle of its supplies; else (0,0). */
    private JsonObject locateAddress(JsonObject r) {
        String text = str(r, "Direccion").toLowerCase(ES);
        double lat = 0, lon = 0;
        int n = 0;
        for (Supply sup : store.supplies.values()) {
            if (text.contains(sup.direccion.toLowerCase(ES))) return put(ok(), "Latitude", sup.lat, "Longitude", sup.lon);
            if (text.contains(sup.distrito.toLowerCase(ES))) {
                lat += sup.lat;
                lon += sup.lon;
                n++;
            }
        }
        return put(ok(), "Latitude", n == 0 ? 0 : lat / n, "Longitude", n == 0 ? 0 : lon / n);
    }

    // ---------------------------------------------------------------- payments and hazard claim

    private static JsonObject payError(String codigo, String mensaje) {
        return put(new JsonObject(), "CodigoError", codigo, "ErrorAplicacion", mensaje, "MensajeUsuario", mensaje);
    }

    private JsonObject startPayment(JsonObject t) {
        JsonObject su = t.has("Suministro") && t.get("Suministro").isJsonObject() ? t.getAsJsonObject("Suministro") : null;
        Account acc = store.byToken(str(su, "Token"));
        if (acc == null) return payError(EXPIRED, EXPIRED_MSG);
        Supply sup = store.usable(acc, str(su, "Suministro"));
        if (sup == null) return payError("1", "El suministro no está asociado a tu cuenta");
        double monto = t.has("Monto") ? t.get("Monto").getAsDouble() : 0;
        if (monto <= 0 || monto > sup.saldo() + 0.004) return payError("2", "El monto a pagar no es válido");
        if (str(t, "TipoDocumento").isEmpty() || str(t, "Documento").isEmpty()) return payError("3", "Ingresa el tipo y número de documento del pagador");
        String n = record("PAGO", put(new JsonObject(), "Suministro", sup.nro, "Monto", money(monto), "TipoPago", str(t, "TipoPago"), "Estado", "GENERADA",
                "TipoDocumento", str(t, "TipoDocumento"), "Documento", str(t, "Documento")));
        return put(payError("", ""), "IdTransaccion", n, "Monto", money(monto), "TokenPasarela", UUID.randomUUID().toString(),
                "CodigoComercio", "522591303", "PinHashPasarela", Base64.getEncoder().encodeToString(n.getBytes(StandardCharsets.UTF_8)),
                "IdLogin", acc.id, "Dias", String.valueOf(ChronoUnit.DAYS.between(acc.creado, LocalDate.now())));
    }

    /** A transaction finalised as paid (EstadoTransaccion "E", CodigoRespuesta "000") pays the supply's bills. */
    private JsonObject finishPayment(JsonObject t) {
        JsonObject su = t.has("Suministro") && t.get("Suministro").isJsonObject() ? t.getAsJsonObject("Suministro") : null;
        if (store.byToken(str(su, "Token")) == null) return payError(EXPIRED, EXPIRED_MSG);
        JsonObject rec = store.records.get(str(t, "IdTransaccion"));
        if (rec == null || !"PAGO".equals(str(rec, "Tipo"))) return payError("1", "No encontramos la transacción " + str(t, "IdTransaccion"));
        if (!"GENERADA".equals(str(rec, "Estado"))) return payError("1", "La transacción ya fue finalizada");
        boolean paid = "E".equals(str(t, "EstadoTransaccion")) && "000".equals(str(t, "CodigoRespuesta"));
        put(rec, "Estado", paid ? "PAGADA" : "RECHAZADA", "CodAutorizacionTransaccion", str(t, "CodAutorizacionTransaccion"), "TipoMedioPago", str(t, "TipoMedioPago"));
        if (paid) store.supplies.get(str(rec, "Suministro")).pagar(Double.parseDouble(str(rec, "Monto")), LocalDateTime.now());
        return put(payError("", ""), "MensajeUsuario", paid ? "Tu pago de S/ " + str(rec, "Monto") + " fue registrado" : "El pago no fue procesado");
    }

    /** Body {"reclamo":{...},"token":{"Token","Correo"}}; a bad token is an HTTP 400 whose body holds "CodigoError":"97". Supply "0" is a claim without one. */
    private JsonObject hazardClaim(JsonObject body) {
        JsonObject reclamo = body.has("reclamo") ? body.getAsJsonObject("reclamo") : new JsonObject();
        JsonObject token = body.has("token") ? body.getAsJsonObject("token") : null;
        if (store.byToken(str(token, "Token")) == null) return put(payError(EXPIRED, EXPIRED_MSG), "_status", 400);
        if (!"0".equals(str(reclamo, "Suministro")) && !store.supplies.containsKey(str(reclamo, "Suministro"))) {
            return put(new JsonObject(), "NumeroReclamo", "", "MensajeRespuesta", "", "MensajeUsuario", "Suministro no existe");
        }
        String n = record("RECLAMO", reclamo);
        return put(new JsonObject(), "NumeroReclamo", n, "MensajeRespuesta", "Reclamo registrado", "MensajeUsuario", "Registramos tu reclamo con el número " + n);
    }
}
